/*
 * Binds a growing list of comment records to ListView rows for CommentTab, reusing inflated rows
 * through a CommentViewHolder kept as each row's tag. The tab's callbacks feed it: the refresh
 * path clears items directly and then calls appendItems, the load-more path only calls
 * appendItems, and appendItems is what tells the list to redraw. Each bound row gets a fresh
 * CommentItemClickListener holding that row's comment.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.squareup.picasso.Picasso;
import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.job.bean.CommentBean.CommentData;

import java.util.ArrayList;
import java.util.List;

import app.util.TimeUtils;

/**
 * List adapter for comments under CommentTab; a tapped row opens the detail screen through the tab.
 */
public class CommentAdapter extends BaseAdapter {

    public List<CommentData> items = new ArrayList<>();
    public Context context;

    CommentTab tab;

    /**
     * The given list is copied into the adapter's own ArrayList, so later changes to the caller's
     * list are not seen; a null list throws NullPointerException from addAll.
     */
    public CommentAdapter(CommentTab tab, Context context, List<CommentData> items) {
        this.tab = tab;
        this.context = context;
        this.items.removeAll(this.items);
        this.items.addAll(items);
    }

    /**
     * Appends in order and notifies observers; code that edits items directly must call this or
     * notifyDataSetChanged itself for the list to redraw.
     */
    public void appendItems(List<CommentData> items) {
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * getItem and getItemId both give back the position, so callers wanting the record must index
     * items themselves.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder holderview;
        if (convertView == null) {
            holderview = new CommentViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.comment_item_layout, null);
            holderview.head = convertView
                    .findViewById(R.id.comment_head);
            holderview.name = convertView
                    .findViewById(R.id.comment_name);
            holderview.time = convertView
                    .findViewById(R.id.comment_time);
            holderview.desc = convertView
                    .findViewById(R.id.comment_desc);

            convertView.setTag(holderview);
        } else
            holderview = (CommentViewHolder) convertView.getTag();
        CommentData comment = items.get(position);
        // The placeholder and error image keep a reused row from showing the previous avatar while
        // loading or after a failed load; an empty avatar loads nothing and shows the placeholder.
        Picasso.with(context).load("".equals(comment.getAvatar()) ? null : comment.getAvatar()).error(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher).resize(200, 200).centerCrop().into(holderview.head);
        // A missing real name falls back to the anonymous-user label; the add time is shown
        // relative to now.
        holderview.name.setText((comment.getRealName()==null ? "匿名用户" : comment.getRealName()));
        holderview.time.setText(TimeUtils.getRelativeTime(comment.getAddtime()));
        holderview.desc.setText("评论："+comment.getContent());
        // A new listener is set on every bind, because a reused row would otherwise keep the
        // listener for the comment it showed before.
        convertView.setOnClickListener(new CommentItemClickListener(this, comment));
        return convertView;
    }
}
