/*
 * Immutable holder of one int set in the constructor.
 */
package unnamed;

public final class TaskRunner {
    public final int value;

    public TaskRunner(int value) {
        this.value = value;
    }
}
