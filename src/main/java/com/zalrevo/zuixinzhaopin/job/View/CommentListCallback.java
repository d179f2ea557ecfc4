/*
 * Loads the comment list for JobDetailActivity: on a 2061 reply it rebuilds the activity's
 * comments list, hands it to the activity's comment adapter and reattaches that adapter to the
 * list view. 4003 leaves the list as it was, 4000 and any other code show a load error, and a
 * transport failure is ignored.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import com.google.gson.Gson;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.job.bean.CommentBean;
import com.zalrevo.zuixinzhaopin.job.bean.CommentBean.CommentData;

import app.util.ResultCallback;

class CommentListCallback implements ResultCallback {

    final JobDetailActivity activity;

    CommentListCallback(JobDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {

    }

    @Override
    public void onSuccess(String result) {

        Gson gson = new Gson();
        CommentBean commentBean = gson.fromJson(result, CommentBean.class);
        switch(commentBean.getResultCode()) {
            case "2061":
                // Both lists are emptied before filling, so a reload replaces the comments rather
                // than adding a second copy.
                activity.commentAdapter.comments.removeAll(activity.commentAdapter.comments);
                activity.comments.removeAll(activity.comments);
                // empty entry reserves the first row of the list
                activity.comments.add(new CommentData());
                activity.comments.addAll(commentBean.getData());
                activity.commentAdapter.addComments(activity.comments);
                activity.listView.setAdapter(activity.commentAdapter);
                break;
            case "4003":
                break;
            case "4000":
                MessageToast.showError(activity.context, "获取评论数据出错");
                break;
            default:
                MessageToast.showError(activity.context, "获取评论数据出错");
                break;
        }
    }
}
