/*
 * Feeds the job list shown by JobListFragment from the items list. Refresh and load-more results
 * reach it through addItems, which appends them and calls notifyDataSetChanged. getView recycles
 * rows through JobItemViewHolder tags and attaches a click listener bound to each row's own entry.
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
import com.zalrevo.zuixinzhaopin.job.bean.JobListItemBean.JoblistData;

import java.util.ArrayList;
import java.util.List;

public class JobListAdapter extends BaseAdapter {

final JobListFragment fragment;
	
	public List<JoblistData> items = new ArrayList<JoblistData>();

	public Context context;

	public JobListAdapter(JobListFragment fragment,Context context, List list) {
		this.fragment = fragment;
		this.context = context;
		items.removeAll(items);
		items.addAll(list);
	}

	/**
	 * Returns null instead of throwing for a position at or past the end. A negative position
	 * still throws from the list.
	 */
	public JoblistData getItemData(int position) {
		if (position < items.size())
			return this.items.get(position);
		return null;
	}

	public void addItems(List<JoblistData> list) {
		items.addAll(list);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemData(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		JobItemViewHolder holder;
		
		// A new row has its views looked up once and stored as its tag; a recycled row takes them
		// back from the tag.
		if(convertView == null){
			holder = new JobItemViewHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.job_frm1_item_layout, null);
			holder.headView = convertView
					.findViewById(R.id.bfil_head);
			holder.nameView = convertView
					.findViewById(R.id.bfil_job_name);
			holder.timeView = convertView
					.findViewById(R.id.bfil_job_time);
			holder.salaryView = convertView.findViewById(R.id.bfil_job_salary);
			holder.addressView = convertView.findViewById(R.id.bfil_job_address);
			convertView.setTag(holder);
		}else
			holder = (JobItemViewHolder) convertView.getTag();
		
		 JoblistData bean = this.items.get(position);
	      if (bean != null) {
	        // Without an avatar a recycled row goes back to the layout's default head, not the last one loaded.
	        if (bean.getAvatar() != null && !"".equals(bean.getAvatar())) {
	        	Picasso.with(fragment.getActivity())
				.load(bean.getAvatar())
				.resize(200,200)
				.centerCrop()
				.into(holder.headView);
	        } else {
	        	Picasso.with(fragment.getActivity()).cancelRequest(holder.headView);
	        	holder.headView.setImageResource(R.mipmap.ic_launcher);
	        }
	        holder.nameView.setText(bean.getResumeName());
	        holder.timeView.setText(TimeUtils.getRelativeTime(bean.getAddtime()));
	        // The empty-string concatenation turns the value into text, so a null salary or
	        // address shows as "null" rather than failing.
	        holder.salaryView.setText(""+bean.getSalaryMoney());
	        holder.addressView.setText(""+bean.getAddress());
	      }
		
	      // The listener is replaced on every bind, so a recycled row opens the entry it now
	      // shows, not the one it showed before.
	      convertView.setOnClickListener(new JobItemClickListener(this,bean));
	      
	    return convertView;
	}

	
}
