/*
 * Turns a load-more reply into a state and acts on it: new comments are appended to the tab's
 * adapter, or a toast reports that there are no more comments or that loading failed.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import com.google.gson.Gson;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.job.bean.CommentBean;

import app.util.NetworkUtils;
import app.util.ResultCallback;

/**
 * Handles a page appended to the CommentTab comment list.
 */
class CommentLoadMoreCallback implements ResultCallback {

    final CommentTab tab;

    CommentLoadMoreCallback(CommentTab tab){
        this.tab = tab;
    }

    @Override
    public void onFailure(Exception e) {
        // The loading indicator is stopped first in both paths, so it does not stay on after a
        // reply or a failure.
        tab.refreshLayout.setLoading(false);
        if (NetworkUtils.isNetworkAvailable(tab.context))
            MessageToast.showError(tab.context, "获取数据发生错误");
        else
            MessageToast.showError(tab.context, "没有网络连接");
    }

    @Override
    public void onSuccess(String result) {
        tab.refreshLayout.setLoading(false);
        // -1 stays for any unmatched code, and no case of the second switch handles it, so such
        // replies change nothing. Example: 4003 gives state 1 and only the no-more toast.
        int state = -1;
        Gson gson = new Gson();
        CommentBean commentBean = gson.fromJson(result, CommentBean.class);
        switch(commentBean.getResultCode()) {
            case "2061":state = 0;break;
            case "4000":state = 2;break;
            case "4003":state = 1;break;
        }
        switch(state) {
            case  0:{
                tab.adapter.appendItems(commentBean.getData());
            } break;
            case  1:MessageToast.showError(tab.context, "暂时没有更多评论"); break;
            case  2:MessageToast.showError(tab.context, "获取数据出错"); break;
        }
    }
}
