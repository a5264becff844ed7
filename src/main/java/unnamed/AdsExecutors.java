/*
 * Holds one AdsExecutor for shared use; the executor keeps no state.
 */
package unnamed;

public final class AdsExecutors {
    public static final AdsExecutor shared = new AdsExecutor();
}
