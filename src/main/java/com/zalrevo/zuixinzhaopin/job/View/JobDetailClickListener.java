/*
 * Routes clicks on JobDetailActivity's controls by view id: back closes the screen, collect
 * toggles, and discuss, send resume and call first require the locally stored profile to be
 * complete. An incomplete profile shows an error and opens UpApplyInfoActivity with a slide
 * transition instead. It uses the detail data that JobDetailCallback stores on the activity, so
 * those actions depend on that reply having arrived.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.R;

class JobDetailClickListener implements View.OnClickListener {

    final JobDetailActivity activity;

    JobDetailClickListener(JobDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jdl_return:
                activity.finish();
                break;
            case R.id.jdl_addcollect:
                activity.toggleCollect();
                break;
            case R.id.jdl_discuss:
                if (activity.localStore.isInfoComplete()) {
                    // The popup gets the resume id and user id from resumeDetail, and a
                    // DiscussCallback that reloads the comments once the post succeeds.
                    CommentPopup commentPopup = new CommentPopup(activity.context,
                            "发布评论");
                    commentPopup.setIds(activity.resumeDetail.getData()
                            .getResumeId(), activity.resumeDetail.getData()
                            .get_userId());
                    commentPopup.setCallback( new DiscussCallback(this));
                    commentPopup.showAt(v);
                } else {
                    MessageToast.showError(activity.context, "请先完善个人信息");
                    activity.startActivity(new Intent(activity.context,
                            UpApplyInfoActivity.class));
                    // overridePendingTransition must follow startActivity, since it applies to the
                    // transition just requested.
                    activity.overridePendingTransition(R.anim.from_right, R.anim.to_left);
                }
                break;
            case R.id.jdl_send_resume:
                if (activity.localStore.isInfoComplete())
                    activity.sendResume();
                else {
                    MessageToast.showError(activity.context, "请先完善个人信息");
                    activity.startActivity(new Intent(activity.context,
                            UpApplyInfoActivity.class));
                    activity.overridePendingTransition(R.anim.from_right, R.anim.to_left);
                }
                break;
            case R.id.jdl_bottom2:
                if (activity.localStore.isInfoComplete()) {
                    // ACTION_DIAL opens the dialer with the number filled in and leaves placing
                    // the call to the user; the number comes from detailData.
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + activity.detailData.getContactPhone()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } else {
                    MessageToast.showError(activity.context, "请先完善个人信息");
                    activity.startActivity(new Intent(activity.context,
                            UpApplyInfoActivity.class));
                    activity.overridePendingTransition(R.anim.from_right, R.anim.to_left);
                }
                break;
        }
    }
}
