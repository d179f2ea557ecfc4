/*
 * Shows one text row per string in a list view. The constructor copies the given strings into the
 * adapter's own list. getView inflates the row layout only when no recycled view is offered, then
 * sets that row's string as its text.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrevo.zuixinzhaopin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Comment rows of ResumeDetailActivity, one text row per entry.
 */
public class ResumeCommentAdapter extends BaseAdapter {

    final ResumeDetailActivity activity;
    public List<String> items = new ArrayList<String>();
    public Context context;

    public ResumeCommentAdapter(ResumeDetailActivity activity, Context context, List<String> items) {
        this.activity = activity;
        this.context = context;
        // The caller's list is copied, so later changes to it reach the adapter only if items is
        // changed and the list view is refreshed.
        this.items.addAll(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids shift whenever items changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row layout's root must be a TextView, because the whole row is cast to one and
            // given the string.
            convertView = LayoutInflater.from(context).inflate(R.layout.resume_comment_item_layout, null);
        }
        ((TextView) convertView).setText(items.get(position));
        return convertView;
    }
}
