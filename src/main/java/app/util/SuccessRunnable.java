/*
 * Runs on the main thread and passes the response to onSuccess only if it parses as a JSON object.
 * Otherwise the JSONException goes to onFailure.
 */
package app.util;

import org.json.JSONException;
import org.json.JSONObject;

class SuccessRunnable implements Runnable {
    final HttpCallback httpCallback;
    final String response;

    SuccessRunnable(HttpCallback httpCallback, String response) {
        super();
        this.httpCallback = httpCallback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            // 校验返回内容是否为JSON对象
            new JSONObject(response);
            httpCallback.helper.callback.onSuccess(response);
        } catch (JSONException e) {
            httpCallback.helper.callback.onFailure(e);
            e.printStackTrace();
        }
    }
}
