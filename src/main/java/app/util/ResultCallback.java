/*
 * Receives HTTP results on the main thread, either the body string or the failure cause.
 */
package app.util;

public interface ResultCallback {
    //回调接口
    void onSuccess(String result);
    void onFailure(Exception e);
}
