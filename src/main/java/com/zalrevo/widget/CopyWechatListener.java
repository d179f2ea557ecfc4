/*
 * On click, copies a fixed account string to the clipboard, shows a toast, runs
 * NoButtonTipsDialog.launchWeChat, then dismisses the dialog's inner Dialog, which is the window
 * that is actually shown.
 */
package com.zalrevo.widget;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

class CopyWechatListener implements View.OnClickListener {
    final NoButtonTipsDialog dialog;
    final Context context;
    CopyWechatListener(NoButtonTipsDialog dialog,Context context) {
        this.dialog = dialog;
        this.context=context;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        String copyWxNum="demo_account";
        cmb.setText(copyWxNum);
        MessageToast.showError(context, "已成功复制到剪切板");
        NoButtonTipsDialog.launchWeChat();
        dialog.dialog.dismiss();
    }
}
