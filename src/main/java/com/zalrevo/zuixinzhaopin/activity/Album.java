/*
 * Groups the photos of one folder for the picture picker. It holds their PhotoItems, a cover image
 * path, and a display name cut from the folder path.
 */
package com.zalrevo.zuixinzhaopin.activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 存放文件夹对象(图片的相关信息)
 */

class Album {
    public List<PhotoItem> images;
    private String coverPath;
    private String dirPath;
    private String dirName;
    final SelectPictureActivity activity;

    Album(SelectPictureActivity activity) {
        this.activity = activity;
        this.images = new ArrayList<>();
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
        // dirName keeps the last slash, so "/sdcard/DCIM" gives "/DCIM" and "/所有图片" stays whole. A
        // path with no slash makes substring(-1) throw.
        int lastIndexOf = this.dirPath.lastIndexOf("/");
        dirName = this.dirPath.substring(lastIndexOf);
    }

    public String getDirName() {
        return dirName;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }
}
