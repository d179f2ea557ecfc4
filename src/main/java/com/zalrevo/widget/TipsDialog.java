package com.zalrevo.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrevo.zuixinzhaopin.R;

public class TipsDialog extends Dialog{
    Dialog dialog;
    TipsCallback okCallback;

    /**
     * The callback is read at click time, so setting it after construction still works.
     */
    public void setOkCallback(TipsCallback okCallback) {
        this.okCallback=okCallback;
    }

    /**
     * The dialog is shown as soon as it is constructed. cancelable is unboxed, so it must not be null.
     */
    public TipsDialog(Context context,String message,Boolean cancelable) {
        super(context);
        View contentView = getLayoutInflater().inflate(R.layout.tips_dialog_layout, null);
        // The visible window is this inner styled Dialog, not the TipsDialog itself. Close it
        // through the dialog field.
        this.dialog = new Dialog(context, R.style.tipsDialog);
        this.dialog.setContentView(contentView);
        // cancelable controls both back-key cancel and tap-outside cancel.
        this.dialog.setCancelable(cancelable);
        this.dialog.setCanceledOnTouchOutside(cancelable);
        this.dialog.show();
        RelativeLayout okButton = contentView.findViewById(R.id.tips_ok);
        RelativeLayout cancelButton = contentView.findViewById(R.id.tips_cancel);

        TextView messageText = contentView.findViewById(R.id.tishiwenzi);
        messageText.setText(message);

        okButton.setOnClickListener(new TipsOkListener(this));
        cancelButton.setOnClickListener(new TipsCancelListener(this));
    }
}
