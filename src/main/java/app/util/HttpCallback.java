/*
 * Receives OkHttp's result for HttpRequestHelper.post on a background thread and logs it. It wraps
 * the outcome in a FailureRunnable or a SuccessRunnable and hands that to MainThreadRunner, so
 * ResultCallback is always invoked on the main thread.
 */
package app.util;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

class HttpCallback implements Callback {
    final HttpRequestHelper helper;

    HttpCallback(HttpRequestHelper helper) {
        super();
        this.helper = helper;
    }

    @Override
    public void onFailure(Request request, final IOException e) {
        //在这里进行异常情况处理
        Logger.logDebugWithTag(helper.TAG, "请求失败：" + e.toString());
        MainThreadRunner runner = new MainThreadRunner();
        runner.runOnMainThread(new FailureRunnable(this, e));
    }

    @Override
    public void onResponse(Response response) throws IOException {
        // The body is read fully here, off the main thread, because string() performs I/O. The
        // runnable receives only the finished string.
        final String responseStr = response.body().string();
        Logger.logDebugWithTag(helper.TAG, "请求成功：" + responseStr);
        MainThreadRunner runner = new MainThreadRunner();
        runner.runOnMainThread(new SuccessRunnable(this, responseStr));
    }
}
