/*
 * Handles taps on the applicant detail screen, choosing the action by view id. Back closes the
 * activity and contact opens the dialer with a fixed number. The invitation button dials the
 * applicant's mobile, but only for a logged-in user whose company info is complete. The expand
 * button stretches the experience list to its full height. Each case reads state held on the
 * ApplyDetailActivity it was built with: its context, its login preferences, its apply data and
 * its views.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.activity.LoginActivity;
import com.zalrevo.zuixinzhaopin.login.LoginPrefs;

class ApplyDetailClickListener implements View.OnClickListener {
    final ApplyDetailActivity activity;

    ApplyDetailClickListener(ApplyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.adl_return:
                this.activity.finish();
                return;
            case R.id.adl_contact:
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no call permission is involved.
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:13000000000"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.activity.startActivity(intent);
                return;
            case R.id.adl_send_invitation:
                // Login is read from a new LoginPrefs, while the info check uses the activity's
                // own instance. A logged-out user goes to the login screen. A logged-in user with
                // incomplete info goes to the company info editor.
                if (new LoginPrefs(this.activity.context).isLoggedIn()) {
                    if (this.activity.loginPrefs.isInfoComplete()) {
                        intent = new Intent();
                        intent.setAction(Intent.ACTION_DIAL);
                        // The applicant's mobile comes from the applyData loaded by the activity,
                        // so that data must be set before this button is tapped.
                        intent.setData(Uri.parse("tel:" + this.activity.applyData.getMobile()));
                        this.activity.startActivity(intent);
                        return;
                    }
                    MessageToast.showError(this.activity.context, "请先完善公司资料");
                    this.activity.startActivity(new Intent(this.activity.context, ModifyInfoActivity.class));
                    // overridePendingTransition has to follow startActivity to apply the slide to
                    // that launch.
                    this.activity.overridePendingTransition(R.anim.from_right, R.anim.to_left);
                    return;
                }
                MessageToast.showError(this.activity.context, "请登录");
                intent = new Intent(this.activity.context, LoginActivity.class);
                // The extra tells LoginActivity which screen sent the user there.
                intent.putExtra("fromactivity", "ApplyDetailActivity");
                this.activity.startActivity(intent);
                return;
            case R.id.adl_develop:
                // This case only expands the list and changes the label. Tapping again runs the
                // same expansion again.
                this.activity.setListViewHeight(this.activity.experienceList);
                this.activity.developView.setText("收起");
                return;
            default:
                return;
        }
    }
}
