/*
 * Binds comment entries to list rows. addComments appends further pages and tells the list to
 * redraw. Each row shows an avatar, a name, a relative time and the content, with its views cached
 * in a CommentHolder tag. Every bind attaches a new CommentClickListener for the comment the row
 * now shows.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zalrevo.widget.RoundImageView;
import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.job.bean.CommentBean.CommentData;

import java.util.ArrayList;
import java.util.List;

import app.util.TimeUtils;

/**
 * Adapter for the comments in CommentTab. Tapping a row opens the job detail for that comment's
 * resume.
 */
public class CommentAdapter extends BaseAdapter {
    final CommentTab tab;
    public List<CommentData> comments = new ArrayList();
    public Context context;

    public CommentAdapter(CommentTab tab, Context context, List<CommentData> comments) {
        this.tab = tab;
        this.context = context;
        // The adapter copies the caller's entries into its own list, so later changes to the
        // caller's list are not seen. A null argument makes addAll throw.
        this.comments.removeAll(this.comments);
        this.comments.addAll(comments);
    }

    /**
     * Appends without removing duplicates. CommentRefreshCallback empties comments before calling
     * this, so a refresh replaces the page, while CommentLoadMoreCallback only appends.
     */
    public void addComments(List<CommentData> commentDatas) {
        this.comments.addAll(commentDatas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.comments.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns the position, not the CommentData.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentHolder holder;
        if (convertView == null) {
            holder = new CommentHolder(this);
            // With a null parent, the layout params of the item layout's root are not applied.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.comment_item_layout, null);
            holder.avatar = convertView.findViewById(R.id.comment_head);
            holder.name = convertView.findViewById(R.id.comment_name);
            holder.time = convertView.findViewById(R.id.comment_time);
            holder.description = convertView.findViewById(R.id.comment_desc);
            convertView.setTag(holder);
        } else {
            holder = (CommentHolder) convertView.getTag();
        }
        CommentData comment = this.comments.get(position);
        // The launcher icon shows while loading, if the load fails and for an empty avatar, so a
        // recycled row never keeps an old image.
        Picasso.with(this.context).load("".equals(comment.getAvatar()) ? null : comment.getAvatar()).error(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher).resize(200, 200).centerCrop().into(holder.avatar);
        // Only a null name falls back to the anonymous label. An empty name shows as blank.
        holder.name.setText(comment.getRealName() == null ? "匿名用户" : comment.getRealName());
        holder.time.setText(TimeUtils.getRelativeTime(comment.getAddtime()));
        // The content follows a fixed label prefix. A null content prints as "null".
        holder.description.setText("评论：" + comment.getContent());
        // The listener is replaced on every bind, so a recycled row opens the comment it now
        // shows, not the one it was first inflated for.
        convertView.setOnClickListener(new CommentClickListener(this, comment));
        return convertView;
    }
}
