/*
 * Receives the server's result code and description for a login attempt, or the exception that
 * stopped it.
 */
package com.zalrevo.zuixinzhaopin.job.api;

public interface LoginListener {
    void onResult(String resultCode, String resultDescription);

    void onError(Exception e);
}
