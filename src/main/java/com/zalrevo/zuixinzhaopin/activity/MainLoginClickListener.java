/*
 * Routes the entry screen's three buttons to their activities, tagging each intent with
 * form_activity_key 0. Browsing and registering both go through SelectDemandActivity, told apart
 * by to_activity_key, while login opens LoginActivity directly. MainLoginActivity is never
 * finished here, so it stays below the new screen.
 */
package com.zalrevo.zuixinzhaopin.activity;

import android.content.Intent;
import android.view.View;

import com.zalrevo.zuixinzhaopin.R;

class MainLoginClickListener implements View.OnClickListener {
    final MainLoginActivity activity;

    MainLoginClickListener(MainLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ml_gobrowse_bt:
                Intent browseIntent = new Intent(activity, SelectDemandActivity.class);
                browseIntent.putExtra("form_activity_key", 0);
                /**
                 * 目标页面为浏览页面
                 */
                browseIntent.putExtra("to_activity_key", 3);
                activity.startActivity(browseIntent);
                break;
            case R.id.ml_logo_bt:
                Intent loginIntent = new Intent(activity, LoginActivity.class);
                loginIntent.putExtra("form_activity_key", 0);
                activity.startActivity(loginIntent);
                break;
            case R.id.ml_register_bt:
                Intent registerIntent = new Intent(activity, SelectDemandActivity.class);
                registerIntent.putExtra("form_activity_key", 0);
                // Here 1 marks registration, against 3 for browsing above.
                registerIntent.putExtra("to_activity_key", 1);
                activity.startActivity(registerIntent);
                break;
        }
    }
}
