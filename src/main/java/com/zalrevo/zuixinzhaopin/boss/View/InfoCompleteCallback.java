/*
 * Writes a true/false flag into the fragment's loginPrefs from the reply to a request made
 * elsewhere. This object keeps nothing but the fragment.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import com.google.gson.Gson;
import com.zalrevo.zuixinzhaopin.bean.ResultBean;

import app.util.ResultCallback;

/**
 * Records whether the company info is complete. A failure or any code other than 2005 counts as
 * incomplete.
 */
class InfoCompleteCallback implements ResultCallback {
    final BossHomeFragment fragment;

    InfoCompleteCallback(BossHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception e) {
        this.fragment.loginPrefs.setInfoComplete(false);
    }

    @Override
    public void onSuccess(String json) {
        // The reply is parsed only as a ResultBean, so only its result code decides the flag.
        switch (new Gson().fromJson(json, ResultBean.class).getResultCode()) {
            case "2005":
                this.fragment.loginPrefs.setInfoComplete(true);
                return;
            default:
                this.fragment.loginPrefs.setInfoComplete(false);
                return;
        }
    }
}
