/*
 * Fills the folder list from SelectPictureActivity's albums. Each row shows a cover thumbnail
 * loaded by Picasso, the image count, the folder name and a check mark on the current album. Rows
 * are recycled, and each row keeps a PictureFolderViewHolder in its view tag.
 */
package com.zalrevo.zuixinzhaopin.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.squareup.picasso.Picasso;
import com.zalrevo.zuixinzhaopin.R;

class PictureFolderAdapter extends BaseAdapter {
    final SelectPictureActivity activity;

    PictureFolderAdapter(SelectPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.albums.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PictureFolderViewHolder holder;
        // Only a newly inflated row gets a new holder. A recycled convertView already carries one
        // in its tag, set by this branch.
        if (convertView == null) {
            convertView = View.inflate(activity.context, R.layout.list_dir_item, null);
            holder = new PictureFolderViewHolder(activity);
            holder.imageView = convertView.findViewById(R.id.id_dir_item_image);
            holder.nameView = convertView.findViewById(R.id.id_dir_item_name);
            holder.countView = convertView.findViewById(R.id.id_dir_item_count);
            holder.checkView = convertView.findViewById(R.id.choose);
            convertView.setTag(holder);
        } else {
            holder = (PictureFolderViewHolder) convertView.getTag();
        }

        // The album is read directly from activity.albums by position, so the row always matches
        // the list that getCount sized.
        Album album = activity.albums.get(position);
        Picasso.with(activity).load("file://" + album.getCoverPath()).error(R.mipmap.ic_picture_loadfailed).placeholder(R.mipmap.ic_picture_loading).resize(100, 100).into(holder.imageView);
        holder.countView.setText(album.images.size() + "张");
        holder.nameView.setText(album.getDirName());
        // 当前选中的相册显示勾选标记
        holder.checkView.setVisibility(activity.currentAlbum == album ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
