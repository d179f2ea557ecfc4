package app.util;

import java.io.IOException;

class FailureRunnable implements Runnable {
    final HttpCallback outer;
    final IOException exception;

    FailureRunnable(HttpCallback outer, IOException e) {
        super();
        this.outer = outer;
        this.exception = e;
    }

    @Override
    public void run() {
        // Runs on the main thread and needs the helper's callback to be non-null.
        outer.outer.callback.onFailure(exception);
    }
}
