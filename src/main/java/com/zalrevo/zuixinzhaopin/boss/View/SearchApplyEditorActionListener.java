/*
 * Runs the applicant search when the keyboard's search action fires. It returns true only then to
 * consume that action, and false for every other action so the system handles it as usual.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchApplyEditorActionListener implements TextView.OnEditorActionListener {

    final SearchApplyActivity activity;

    SearchApplyEditorActionListener(SearchApplyActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.search();
            handled = true;
        }
        return handled;
    }
}
