/*
 * Holds one LoginListener, set through the chainable withCallback, and forwards a result code and
 * description, or an exception, to it. withCallback has to run before either notify method.
 */
package com.zalrevo.zuixinzhaopin.job.api;

/**
 * Base of the requests that report to a LoginListener.
 */
public class BaseRequest {

    public LoginListener listener;

    public BaseRequest withCallback(LoginListener listener) {
        this.listener = listener;
        return this;
    }

    public void notifyResult(String resultCode, String resultDescription) {
        listener.onResult(resultCode, resultDescription);
    }

    public void notifyError(Exception e) {
        listener.onError(e);
    }
}
