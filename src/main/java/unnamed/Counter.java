/*
 * An immutable holder for one int, set at construction.
 */
package unnamed;

public final class Counter {
    public final int count;

    public Counter(int count) {
        this.count = count;
    }
}
