/*
 * Carries an IOException to the helper's ResultCallback.onFailure. HttpCallback posts it to the
 * main thread, so the callback runs there.
 */
package app.util;

import java.io.IOException;

class FailureRunnable implements Runnable {
    final HttpCallback httpCallback;
    final IOException exception;

    FailureRunnable(HttpCallback httpCallback, IOException e) {
        super();
        this.httpCallback = httpCallback;
        this.exception = e;
    }

    @Override
    public void run() {
        httpCallback.helper.callback.onFailure(exception);
    }
}
