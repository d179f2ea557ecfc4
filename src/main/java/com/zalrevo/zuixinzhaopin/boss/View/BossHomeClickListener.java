/*
 * Routes the boss home screen's search and publish taps, reading login state from a new LoginPrefs
 * for the fragment's activity. Search opens SearchApplyActivity. Publish also needs complete
 * company info on the fragment's own LoginPrefs, and otherwise sends the user to
 * ModifyInfoActivity with a slide-in transition. A logged-out user sees a toast and goes to
 * LoginActivity with a caller name attached.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.content.Intent;
import android.view.View;

import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.activity.LoginActivity;
import com.zalrevo.zuixinzhaopin.login.LoginPrefs;

/**
 * Handles the search and publish buttons of BossHomeFragment. Both require a login first.
 */
class BossHomeClickListener implements View.OnClickListener {
    final BossHomeFragment fragment;

    BossHomeClickListener(BossHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.bf1_search_bt:
                if (new LoginPrefs(this.fragment.getActivity()).isLoggedIn()) {
                    this.fragment.startActivity(new Intent(this.fragment.getActivity(), SearchApplyActivity.class));
                    return;
                }
                MessageToast.showError(this.fragment.getActivity(), "请登录");
                intent = new Intent(this.fragment.getActivity(), LoginActivity.class);
                // The caller name passed is BossMainActivity, not the fragment's own name.
                intent.putExtra("fromactivity", "BossMainActivity");
                this.fragment.startActivity(intent);
                return;
            case R.id.bf1_edit_bt:
                // Publishing checks login first, then company info. The info flag is set by
                // InfoCompleteCallback.
                if (!new LoginPrefs(this.fragment.getActivity()).isLoggedIn()) {
                    MessageToast.showError(this.fragment.getActivity(), "请登录");
                    intent = new Intent(this.fragment.getActivity(), LoginActivity.class);
                    intent.putExtra("fromactivity", "BossMainActivity");
                    this.fragment.startActivity(intent);
                    return;
                } else if (this.fragment.loginPrefs.isInfoComplete()) {
                    this.fragment.startActivity(new Intent(this.fragment.getActivity(), PublishJobAtivity.class));
                    return;
                } else {
                    MessageToast.showError(this.fragment.getActivity(), "请先完善公司资料");
                    this.fragment.startActivity(new Intent(this.fragment.getActivity(), ModifyInfoActivity.class));
                    // The transition is set on the activity because Fragment has no
                    // overridePendingTransition. It must come right after startActivity to affect
                    // that launch.
                    this.fragment.getActivity().overridePendingTransition(R.anim.from_right, R.anim.to_left);
                    return;
                }
            default:
                return;
        }
    }
}
