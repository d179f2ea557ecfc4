/*
 * Wrapper around a Dialog that shows a loading layout with a text message. setMessage returns this
 * for chaining, show displays the dialog, and dismiss closes it only when it is showing.
 */
package com.zalrevo.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalrevo.zuixinzhaopin.R;

public class LoadingDialog {

    public Dialog dialog;
    public TextView messageView;

    public LoadingDialog(Context context){
        View view=LayoutInflater.from(context).inflate(R.layout.loading_dialog_layout, null);
        dialog=new Dialog(context,R.style.tipsDialog);
        dialog.setContentView(view);
        // The user can cancel it with back or a touch outside, so callers cannot rely on it
        // staying open until dismiss is called.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        messageView=view.findViewById(R.id.loading_dialog_Text);

    }


    public LoadingDialog setMessage(String message){
        messageView.setText(message);
        return this;
    }

    public void show(){
        dialog.show();
    }

    public void dismiss(){
        if(dialog.isShowing())
            dialog.dismiss();
    }

}
