/*
 * Caches the four child views of one folder-list row, so PictureFolderAdapter can rebind a
 * recycled row without repeating findViewById lookups.
 */
package com.zalrevo.zuixinzhaopin.activity;

import android.widget.ImageView;
import android.widget.TextView;

class PictureFolderViewHolder {
    ImageView imageView;
    TextView nameView;
    TextView countView;
    ImageView checkView;

    final SelectPictureActivity activity;

    PictureFolderViewHolder(SelectPictureActivity selectPictureActivity) {
        this.activity = selectPictureActivity;
    }

}
