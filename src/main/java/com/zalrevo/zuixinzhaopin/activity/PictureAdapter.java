/*
 * Feeds the picker grid from SelectPictureActivity's current album, with a camera tile at position
 * 0 ahead of the album's photos. Cells are recycled through a ViewHolder stored as the view's tag.
 * Each photo cell loads its file with Picasso and shows its check mark only when its path is in
 * selectedPaths. It also gets a PictureClickListener that toggles that selection.
 */
package com.zalrevo.zuixinzhaopin.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.squareup.picasso.Picasso;
import com.zalrevo.zuixinzhaopin.R;

class PictureAdapter extends BaseAdapter {
    final SelectPictureActivity activity;

    PictureAdapter(SelectPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The extra slot is for the camera tile, so an empty album still yields one cell.
        return activity.currentAlbum.images.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(activity.context, R.layout.grid_item_picture, null);
            holder = new ViewHolder(activity);
            holder.imageView = convertView.findViewById(R.id.iv);
            holder.checkBox = convertView.findViewById(R.id.check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The camera tile gets a fixed icon, no check mark, and a non-clickable image.
        if (position == 0) {
            Picasso.with(activity).load(R.mipmap.pickphotos_to_camera_normal).resize(100, 100).centerCrop().into(holder.imageView);
            holder.checkBox.setVisibility(View.GONE);
            holder.imageView.setClickable(false);
        } else {
            holder.checkBox.setVisibility(View.VISIBLE);
            // The index is shifted by one because position 0 is the camera tile, so position 1
            // shows images.get(0).
            PhotoItem photoItem = activity.currentAlbum.images.get(position - 1);
            Picasso.with(activity).load("file://" + photoItem.path).resize(200, 200).centerCrop()
                    .error(R.mipmap.ic_picture_loadfailed)
                    .placeholder(R.mipmap.ic_picture_loading)
                    .into(holder.imageView);
            boolean isSelected = activity.selectedPaths.contains(photoItem.path);
            // A fresh listener is set on every bind, so a recycled cell acts on the photo it now
            // shows rather than the one it showed before.
            holder.imageView.setOnClickListener(new PictureClickListener(this,photoItem,holder.checkBox));
            if (isSelected) {
                holder.checkBox.setVisibility(View.VISIBLE);
            } else {
                holder.checkBox.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
}
