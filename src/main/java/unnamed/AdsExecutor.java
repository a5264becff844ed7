/*
 * An Executor that starts a new thread for each task, with no pooling and no limit on threads.
 */
package unnamed;

import java.util.concurrent.Executor;

/** Runs each task on a new background thread. */
public final class AdsExecutor implements Executor {
    @Override
    public void execute(Runnable task) {
        new Thread(task).start();
    }
}
