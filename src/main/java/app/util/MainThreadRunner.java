/*
 * Holds one MainThreadExecutor per instance, and runOnMainThread queues runnables through it onto
 * the main thread.
 */
package app.util;

import java.util.concurrent.Executor;

public class MainThreadRunner {
    private final Executor executor;
    {
        executor = new MainThreadExecutor(this);
    }

    public void runOnMainThread(Runnable runnable) {
        executor.execute(runnable);
    }
}
