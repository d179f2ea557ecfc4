/*
 * Builds an HTTP POST through fluent setters and sends it asynchronously. setUrl and setCallback
 * must come before post, since post reads url and the result runnables later read callback. post
 * returns right after enqueueing, and the outcome arrives through ResultCallback on the main
 * thread.
 */
package app.util;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;

public class HttpRequestHelper {
    public final String TAG = "OkHttpUtils";
    public ResultCallback callback;
    public String url;

    public HttpRequestHelper setCallback(ResultCallback callback) {
        this.callback = callback;
        return this;
    }

    public HttpRequestHelper setUrl(String url) {
        this.url = url;
        return this;
    }

    public void post(RequestBody requestBody) throws IOException {
        //创建一个Request
        final Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        // A new client is created for every post call, so no client state is shared between
        // requests.
        final OkHttpClient client = new OkHttpClient();
        Call call = client.newCall(request);
        //请求加入调度
        call.enqueue(new HttpCallback(this));
    }
}
