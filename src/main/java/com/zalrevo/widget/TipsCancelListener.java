/*
 * Closes the TipsDialog's inner Dialog on click without running its confirm callback.
 */
package com.zalrevo.widget;

import android.view.View;

class TipsCancelListener implements View.OnClickListener {
    final TipsDialog dialog;

    TipsCancelListener(TipsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dialog.dismiss();
    }
}
