/*
 * Opens the dialer prefilled with a fixed number, without placing the call, then dismisses the
 * dialog's inner Dialog.
 */
package com.zalrevo.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class DialPhoneListener implements View.OnClickListener {
    final NoButtonTipsDialog dialog;
    final Context context;
    DialPhoneListener(NoButtonTipsDialog dialog,Context context) {
        this.dialog = dialog;
        this.context=context;
    }

    @Override
    public void onClick(View v) {
        String phone = "000-00000000";
        Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Needed because the given Context may not be an Activity, and starting an activity from
        // any other context requires a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        this.dialog.dialog.dismiss();
    }
}
