/*
 * Toggles one photo's membership in SelectPictureActivity.selectedPaths when its grid image is
 * clicked. It then refreshes the finish button's enabled state and count, and the cell's check
 * mark.
 */
package com.zalrevo.zuixinzhaopin.activity;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

class PictureClickListener implements View.OnClickListener{
    final PhotoItem photo;
    final Button checkBox;
    final PictureAdapter adapter;

    PictureClickListener(PictureAdapter adapter, PhotoItem photo, Button checkBox) {
        this.adapter = adapter;
        this.photo = photo;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View view) {
        // Only adding past the limit is blocked; removing an already selected photo always passes.
        // With maxSelect 1 and one path chosen, tapping another photo gives 2 > 1 and shows the
        // toast, while tapping the chosen one finds it and removes it.
        if (!view.isSelected()
                &&adapter.activity.selectedPaths.size() + 1 > SelectPictureActivity.maxSelect
                && adapter.activity.selectedPaths.contains(photo.path) == false) {
            Toast.makeText(adapter.activity.context, "最多选择" + SelectPictureActivity.maxSelect + "张", Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        if (adapter.activity.selectedPaths.contains(photo.path)) {
            adapter.activity.selectedPaths.remove(photo.path);
        } else {
            adapter.activity.selectedPaths.add(photo.path);
        }
        adapter.activity.okButton.setEnabled(adapter.activity.selectedPaths.size() > 0);
        // The label shows the count over the limit, for example 1/1.
        adapter.activity.okButton.setText("完成" + adapter.activity.selectedPaths.size() + "/" + SelectPictureActivity.maxSelect);
        if (adapter.activity.selectedPaths.contains(photo.path)) {
            checkBox.setVisibility(View.VISIBLE); //显示对号
        } else {
            checkBox.setVisibility(View.GONE);
        }
    }
}
