/*
 * Backs the list of resumes in SelectResumeActivity with the same row layout and binding as the
 * published job list. The constructor copies the first page into the adapter's own list, and
 * addItems appends and redraws. getView fills recycled rows cached in a SelectResumeItemHolder.
 * The refresh and load-more callbacks edit the public items field directly. Each row's click
 * listener receives its position rather than its entry, and it hands the chosen resume back to the
 * caller.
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
import com.zalrevo.zuixinzhaopin.job.bean.JobListItemBean;

import app.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectResumeAdapter extends BaseAdapter{

    public List<JobListItemBean.JoblistData> items;
    public Context context;
    final SelectResumeActivity activity;

    public SelectResumeAdapter(SelectResumeActivity activity, Context context, List<JobListItemBean.JoblistData> datas){
        this.activity = activity;
        items = new ArrayList<>();
        this.context = context;

        items.removeAll(items);
        items.addAll(datas);
    }

    /**
     * Returns null once position reaches the size. With 2 items, positions 0 and 1 give entries
     * and position 2 gives null.
     */
    public JobListItemBean.JoblistData getItemAt(int position){
        if(position < items.size()){
            return items.get(position);
        }else{
            return null;
        }
    }

    public void addItems(List<JobListItemBean.JoblistData> datas){
        items.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id does not stay with its entry across a refresh.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectResumeItemHolder holder = null;
        if(convertView == null) {
            holder = new SelectResumeItemHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.job_frm1_item_layout, null);
            holder.avatar = convertView.findViewById(R.id.bfil_head);
            holder.name = convertView.findViewById(R.id.bfil_job_name);
            holder.time = convertView.findViewById(R.id.bfil_job_time);
            holder.salary = convertView.findViewById(R.id.bfil_job_salary);
            holder.address = convertView.findViewById(R.id.bfil_job_address);
            convertView.setTag(holder);
        }else{
            holder = (SelectResumeItemHolder)convertView.getTag();
        }

        final JobListItemBean.JoblistData item = items.get(position);
        if(null!=item){
            if(item.getAvatar() != null && !"".equals(item.getAvatar())){
                // Scales and center-crops to 200 by 200. The else branch cancels any pending load
                // so a recycled row does not later show the previous resume's image.
                Picasso.with(context).load(item.getAvatar()).resize(200, 200).centerCrop().into(holder.avatar);
            }else{
                Picasso.with(context).cancelRequest(holder.avatar);
                holder.avatar.setImageResource(R.mipmap.ic_launcher);
            }
            holder.name.setText(item.getResumeName());
            holder.time.setText(TimeUtils.getRelativeTime(item.getAddtime()));
            holder.salary.setText(item.getSalaryMoney());
            holder.address.setText(item.getAddress());
        }
        // Only the position is stored, and the listener looks up the entry when it is clicked.
        convertView.setOnClickListener(new SelectResumeItemClickListener(this, position));
        return convertView;
    }

}
