/*
 * Holds the file path of one picture shown in the picker grid.
 */
package com.zalrevo.zuixinzhaopin.activity;

/**
 * 文件名类
 */

class PhotoItem {
    String path;
    final SelectPictureActivity activity;

    public PhotoItem(SelectPictureActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }
}
