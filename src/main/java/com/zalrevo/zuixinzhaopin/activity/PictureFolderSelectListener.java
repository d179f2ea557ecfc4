/*
 * Handles a tap in the folder list. It makes the tapped album current, hides the list, refreshes
 * the picture grid and puts the album's folder name on the selector button.
 */
package com.zalrevo.zuixinzhaopin.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class PictureFolderSelectListener implements AdapterView.OnItemClickListener {
    final SelectPictureActivity activity;

    PictureFolderSelectListener(SelectPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.currentAlbum = activity.albums.get(position);
        Log.d("dev", position + "-------" + activity.currentAlbum.getDirName() + "----" + activity.currentAlbum.images.size());
        activity.hideDirList();
        // The grid is refreshed only after currentAlbum has been replaced, so the redraw sees the
        // new selection.
        activity.gridAdapter.notifyDataSetChanged();
        activity.selectButton.setText(activity.currentAlbum.getDirName());
    }
}
