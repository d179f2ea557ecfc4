/*
 * Handles taps on the photo grid. Only the cell at position 0 calls the activity's takePhoto, and
 * other cells do nothing here.
 */
package com.zalrevo.zuixinzhaopin.activity;

import android.view.View;
import android.widget.AdapterView;

class PhotoGridClickListener implements AdapterView.OnItemClickListener {

    final SelectPictureActivity activity;

    PhotoGridClickListener(SelectPictureActivity selectPictureActivity) {
        this.activity = selectPictureActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            activity.takePhoto();
        }
    }
}
