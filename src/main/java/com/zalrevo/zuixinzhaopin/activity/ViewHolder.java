/*
 * Caches the image and check-mark views of one picker grid cell; PictureAdapter stores it as the
 * cell's tag.
 */
package com.zalrevo.zuixinzhaopin.activity;

import android.widget.Button;
import android.widget.ImageView;

/**
 * 控件复用
 */

class ViewHolder {
    ImageView imageView;
    Button checkBox;
    final SelectPictureActivity activity;

    ViewHolder(SelectPictureActivity activity) {
        this.activity = activity;
    }
}
