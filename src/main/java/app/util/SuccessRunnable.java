package app.util;

import org.json.JSONException;
import org.json.JSONObject;

class SuccessRunnable implements Runnable {
    final HttpCallback outer;
    final String response;

    SuccessRunnable(HttpCallback outer, String s) {
        super();
        this.outer = outer;
        this.response = s;
    }

    @Override
    public void run() {
        try {
            // 校验返回内容是否为JSON对象
            new JSONObject(response);
            // Only a body that parses as a JSON object reaches onSuccess; arrays, plain text or an
            // empty body go to onFailure as JSONException.
            outer.outer.callback.onSuccess(response);
        } catch (JSONException e) {
            outer.outer.callback.onFailure(e);
            e.printStackTrace();
        }
    }
}
