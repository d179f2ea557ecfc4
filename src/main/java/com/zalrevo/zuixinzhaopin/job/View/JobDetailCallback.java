/*
 * Handles the job detail reply for JobDetailActivity: it stores the parsed result on the activity,
 * and on success gives the detail to the comment adapter, starts the comment load and reveals the
 * screen with its buttons adjusted by fromId. Error codes only show a toast and leave the loading
 * layout in place, and a transport failure picks its message by checking connectivity.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.view.View;

import com.google.gson.Gson;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.job.bean.ResumeDetailBean;

import app.util.NetworkUtils;
import app.util.ResultCallback;

class JobDetailCallback implements ResultCallback {

    final JobDetailActivity activity;

    JobDetailCallback(JobDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        if (NetworkUtils.isNetworkAvailable(activity.context))
            MessageToast.showError(activity.context, "获取数据发生错误");
        else
            MessageToast.showError(activity.context, "没有网络连接");
    }

    @Override
    public void onSuccess(String result) {
        Gson gson = new Gson();
        // The bean is stored before the code is checked, so resumeDetail holds the latest reply
        // even on an error code; the discuss action in JobDetailClickListener reads its data.
        activity.resumeDetail = gson.fromJson(result, ResumeDetailBean.class);
        switch (activity.resumeDetail.getResultCode()) {
            case "2061":
                // detailData is where the call action in JobDetailClickListener reads the contact
                // phone from.
                activity.detailData = activity.resumeDetail.getData();
                activity.commentAdapter.setDetailData(activity.resumeDetail.getData());
                activity.listView.setAdapter(activity.commentAdapter);
                // Comments are loaded once the header has its data, since their callback redraws row 0.
                activity.loadComments();
                activity.collectButton.setVisibility(View.VISIBLE);
                activity.loadingLayout.setVisibility(View.GONE);
                // With no fromId the layout set by the lines above is kept.
                if (activity.fromId != null) {
                    switch (activity.fromId) {
                        case "JF2Tab1":
                            activity.discussSendBar.setVisibility(View.GONE);
                            activity.callBar.setVisibility(View.VISIBLE);
                            break;
                        // These hides run after the collect button was made visible and must stay
                        // after that step to take effect; BFTab2 and PublishJobListActivity get
                        // the same layout.
                        case "BFTab2":
                            activity.discussButton.setBackgroundResource(R.drawable.blue_bt_bg);
                            activity.sendResumeButton.setVisibility(View.GONE);
                            activity.collectButton.setVisibility(View.GONE);
                            break;
                        case "PublishJobListActivity":
                            activity.discussButton.setBackgroundResource(R.drawable.blue_bt_bg);
                            activity.sendResumeButton.setVisibility(View.GONE);
                            activity.collectButton.setVisibility(View.GONE);
                            break;
                    }
                }
                break;
            case "4003":
                MessageToast.showError(activity.context, "数据加载失败");
                break;
            case "4000":
                MessageToast.showError(activity.context, "获取数据出错");
                break;
            default:
                MessageToast.showError(activity.context, "获取数据出错");
                break;
        }
    }
}
