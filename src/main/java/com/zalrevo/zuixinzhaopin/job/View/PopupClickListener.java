/*
 * Handles the two buttons of CommentPopup. Return closes the popup, and save sends the comment
 * only after checkInput accepts it, showing the loading dialog before submit.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.view.View;

import com.zalrevo.zuixinzhaopin.R;

class PopupClickListener implements View.OnClickListener {
    final CommentPopup popup;

    PopupClickListener(CommentPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_pop_return:
                popup.dismiss();
                break;
            case R.id.edit_pop_save:
                if (popup.checkInput()) {
                    popup.loadingDialog.show();
                    popup.submit();
                }
                break;
            default:
                break;
        }
    }
}
