/*
 * Feeds the collected-resume list. It keeps its own list of CollectData rows. For each position it
 * fills a reused job_frm1_item_layout row with avatar, name, relative add time, salary and
 * address, and attaches a listener that opens the job detail. The constructor copies the given
 * rows into the adapter's list, and addItems appends more and makes the list view redraw.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.util.TimeUtils;
import com.squareup.picasso.Picasso;
import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.job.bean.CollectItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏列表
 */
public class CollectListAdapter extends BaseAdapter {
    public Context context;
    /**
     * Owned by the adapter: getCount and getView read it, so any change must be followed by
     * notifyDataSetChanged or the list shows stale rows.
     */
    public List<CollectItemBean.CollectData> items = new ArrayList();
    final CollectListActivity activity;

    public CollectListAdapter(CollectListActivity activity, Context context, List items) {
        this.activity = activity;
        this.context = context;
        this.items.removeAll(this.items);
        // The caller's rows are copied rather than kept, so later changes to the caller's list
        // don't reach the adapter.
        this.items.addAll(items);
    }

    public void addItems(List<CollectItemBean.CollectData> items) {
        this.items.addAll(items);
        // Without this the ListView keeps the old count and never draws the appended rows.
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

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
        CollectViewHolder holder;
        // A fresh row inflates the layout once and caches its five views in a holder stored as the
        // tag; recycled rows take the holder back from the tag and skip the lookups.
        if (convertView == null) {
            holder = new CollectViewHolder(CollectListAdapter.this);
            convertView = LayoutInflater.from(context).inflate(R.layout.job_frm1_item_layout, null);

            holder.headView = convertView.findViewById(R.id.bfil_head);
            holder.nameView = convertView.findViewById(R.id.bfil_job_name);
            holder.timeView = convertView.findViewById(R.id.bfil_job_time);
            holder.salaryView = convertView.findViewById(R.id.bfil_job_salary);
            holder.addressView = convertView.findViewById(R.id.bfil_job_address);
            convertView.setTag(holder);

        } else {
            holder = (CollectViewHolder) convertView.getTag();
        }

        CollectItemBean.CollectData data = items.get(position);
        // A null entry leaves whatever text and image the recycled row last showed; only the click
        // listener below is renewed.
        if (data != null) {
            // Rows without an avatar URL skip Picasso and go back to the layout's default head; 200x200
            // with centerCrop decodes at that size and crops to fill it.
            if (data.getAvatar() != null && !"".equals(data.getAvatar())) {
                Picasso.with(context).load(data.getAvatar()).resize(200, 200).centerCrop().into(holder.headView);
            } else {
                // Cancels any load still pending for this recycled view, so a late image from an
                // earlier row can't land over the default head.
                Picasso.with(context).cancelRequest(holder.headView);
                holder.headView.setImageResource(R.mipmap.ic_launcher);
            }
            holder.nameView.setText(data.getResumeName());
            holder.timeView.setText(TimeUtils.getRelativeTime(data.getAddtime()));
            holder.salaryView.setText(data.getSalaryMoney());
            holder.addressView.setText(data.getAddress());
        }

        // Set on every bind, not only at inflate, so a recycled row opens the item now at this
        // position.
        convertView.setOnClickListener(new CollectItemClickListener(this, data));
        return convertView;
    }
}
