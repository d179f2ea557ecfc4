/*
 * Builds a tips dialog with two clickable rows, one wired to DialPhoneListener and one to
 * CopyWechatListener. The visible window is a separate inner Dialog styled with tipsDialog. show()
 * displays that inner Dialog and both listeners dismiss it, so the outer Dialog's own window is
 * not shown by show().
 */
package com.zalrevo.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalrevo.zuixinzhaopin.R;

import java.io.IOException;

public class NoButtonTipsDialog extends Dialog {
    Dialog dialog;
    public RelativeLayout callPhoneLayout;
    public RelativeLayout copyWxLayout;
    public NoButtonTipsDialog(final Context context) {
        super(context);
        View contentView = getLayoutInflater().inflate(R.layout.tips_dialog_nobt_layout, null);
        this.dialog = new Dialog(context, R.style.tipsDialog);
        this.dialog.setContentView(contentView);
        this.dialog.setCancelable(true);
        this.dialog.setCanceledOnTouchOutside(true);
        callPhoneLayout = contentView.findViewById(R.id.tips_call_phone);
        copyWxLayout= contentView.findViewById(R.id.tips_copy_wx);
        callPhoneLayout.setOnClickListener(new DialPhoneListener(this,context));
        copyWxLayout.setOnClickListener(new CopyWechatListener(this,context));
    }
    public static void launchWeChat(){
        String cmd = "am start ";
        // Adds the user flag to the am command only above API level 16.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            cmd += "--user 0 ";
        }
        cmd += "-n com.tencent.mm/com.tencent.mm.ui.LauncherUI";
        try {
            // Returns without waiting for the started process; an IOException is caught and
            // nothing is done with it.
            Runtime.getRuntime().exec(cmd);
        } catch (IOException e) {
        }
    }

    @Override
    public void show() {
        this.dialog.show();
    }
}
