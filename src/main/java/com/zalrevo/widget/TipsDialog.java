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
     * The dialog is shown as soon as it is constructed. diss is unboxed, so it must not be null.
     */
    public TipsDialog(Context context,String tips_message,Boolean diss) {
        super(context);
        View localView2 = getLayoutInflater().inflate(R.layout.tips_dialog_layout, null);
        // The visible window is this inner styled Dialog, not the TipsDialog itself. Close it
        // through the dialog field.
        this.dialog = new Dialog(context, R.style.tipsDialog);
        this.dialog.setContentView(localView2);
        // diss controls both back-key cancel and tap-outside cancel.
        this.dialog.setCancelable(diss);
        this.dialog.setCanceledOnTouchOutside(diss);
        this.dialog.show();
        RelativeLayout addCardLayout = localView2.findViewById(R.id.tips_ok);
        RelativeLayout tips_cancel= localView2.findViewById(R.id.tips_cancel);

        TextView more_choice_card_friend_name = localView2.findViewById(R.id.tishiwenzi);
        more_choice_card_friend_name.setText(tips_message);

        addCardLayout.setOnClickListener(new TipsOkListener(this));
        tips_cancel.setOnClickListener(new TipsCancelListener(this));
    }
}
