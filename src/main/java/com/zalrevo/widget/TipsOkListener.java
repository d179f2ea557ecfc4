/*
 * Closes the TipsDialog's inner Dialog first, then runs its confirm callback only if one is set.
 */
package com.zalrevo.widget;

import android.view.View;

class TipsOkListener implements View.OnClickListener {
    final TipsDialog dialog;

    TipsOkListener(TipsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dialog.dismiss();
        if(this.dialog.okCallback!=null)
            this.dialog.okCallback.onConfirm();
    }
}
