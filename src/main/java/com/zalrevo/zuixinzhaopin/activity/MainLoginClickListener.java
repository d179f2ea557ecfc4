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
                Intent intent1 = new Intent(activity, SelectDemandActivity.class);
                intent1.putExtra("form_activity_key", 0);
                /**
                 * 目标页面为浏览页面
                 */
                intent1.putExtra("to_activity_key", 3);
                activity.startActivity(intent1);
                break;
            case R.id.ml_logo_bt:
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.putExtra("form_activity_key", 0);
                activity.startActivity(intent);
                break;
            case R.id.ml_register_bt:
                Intent intent2 = new Intent(activity, SelectDemandActivity.class);
                intent2.putExtra("form_activity_key", 0);
                intent2.putExtra("to_activity_key", 1);
                activity.startActivity(intent2);
                break;
        }
    }
}
