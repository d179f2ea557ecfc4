/*
 * Executor that posts each command to a Handler on the main Looper, so it runs later on the UI
 * thread, even if called from there.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

class MainThreadExecutor implements Executor {
    final MainThreadRunner owner;

    MainThreadExecutor(MainThreadRunner owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }
}
