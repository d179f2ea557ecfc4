/*
 * Handles the server's reply to a comment post for CommentPopup, and both outcomes first dismiss
 * the loading dialog. On failure it checks the network so the toast tells a lost connection apart
 * from other errors. On success the JSON is read into ResultBean and its result code picks the
 * action. "2026" notifies the listener with an empty string and closes the popup, "4026" and
 * "4000" only show a toast, and any other code shows nothing.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import com.google.gson.Gson;
import app.util.NetworkUtils;
import app.util.ResultCallback;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.bean.ResultBean;

class CommentResponseCallback implements ResultCallback {
    final CommentPopup popup;

    CommentResponseCallback(CommentPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onFailure(Exception e) {
        //网络请求失败
        popup.loadingDialog.dismiss();
        if (NetworkUtils.isNetworkAvailable(popup.context)) {
            MessageToast.showError(popup.context, "获取数据发生错误");
        } else {
            MessageToast.showError(popup.context, "没有网络连接");
        }
    }

    @Override
    public void onSuccess(String response) {
        //返回评论结果
        popup.loadingDialog.dismiss();

        ResultBean result = new Gson().fromJson(response, ResultBean.class);

        switch (result.getResultCode()) {
            case "2026":
                popup.callback.ok("");
                MessageToast.showError(popup.context, "评论成功");
                popup.dismiss();
                break;
            case "4026":
                MessageToast.showError(popup.context, "评论失败");
                break;
            case "4000":
                MessageToast.showError(popup.context, "未获取到数据");
                break;
        }
    }
}
