/*
 * Keeps the comment box of CommentPopup within 200 characters and shows the current count as
 * "n/200".
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.zalrevo.widget.MessageToast;

class CommentTextWatcher implements TextWatcher {
    final CommentPopup popup;

    CommentTextWatcher(CommentPopup popup) {
        this.popup = popup;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Log.d("EditPop", "beforeTextChanged s:" + s + "    start:" + start + "   count:" + count + "   after:" + after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.d("EditPop", "onTextChanged s:" + s + "    before:" + before + "   count:" + count);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Log.d("EditPop", "editable :" + editable.length());
        popup.remainingText.setText(editable.length() + "/200");

        int num = 200;
        if (editable.length() > num) {
            MessageToast.showError(popup.context, "字符超出限制");
            // Truncating calls setText, which runs this watcher again; the second pass sees
            // exactly 200 characters, updates the counter and stops. Example: a paste reaching 205
            // shows 205/200, then is cut to 200 and shows 200/200.
            popup.editText.setText(editable.toString().substring(0, num));
            // setText leaves the cursor at the start, so it is moved back to the end.
            popup.editText.setSelection(popup.editText.length());
        }
    }
}
