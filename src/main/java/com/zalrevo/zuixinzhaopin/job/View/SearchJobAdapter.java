/*
 * List adapter for job search results that keeps its own list of JoblistData rows and binds each
 * one to a recycled row view through a SearchJobViewHolder. The search callbacks fill it through
 * appendJobs, which adds the rows and triggers a redraw; a caller that wants a fresh list clears
 * the public jobs list directly first. Each bound row gets a new click listener that opens the
 * detail screen for that row's job.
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

public class SearchJobAdapter extends BaseAdapter{

	public Context context;
	final SearchJobActivity searchActivity;
	
	/**
	 * The rows are copied in element by element by the constructor and appendJobs, so later
	 * changes to a list the caller passed in do not reach the adapter.
	 */
	public List<JoblistData> jobs = new ArrayList<JoblistData>();
	
	public SearchJobAdapter(SearchJobActivity searchActivity,Context context, List<JoblistData> jobs) {
		this.searchActivity = searchActivity;
		this.context = context;
		
		this.jobs.removeAll(this.jobs);
		this.jobs.addAll(jobs);
	}

	/**
	 * Returns null instead of throwing when the index is at or past the end, for example index 5
	 * with 5 jobs. A negative index still reaches get and throws.
	 */
	public  JoblistData getJobAt(int index)
	{
		JoblistData item = null;
		if(index < jobs.size())
		{
			item = jobs.get(index);
		}
		return item;
	}
	
	/**
	 * notifyDataSetChanged makes the list view ask again for its count and its rows. Callers that
	 * clear jobs before calling this method rely on it to redraw.
	 */
	public void appendJobs(List<JoblistData> jobs)
	{
		this.jobs.addAll(jobs);
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return jobs.size();
	}

	@Override
	public Object getItem(int position) {
		return this.getJobAt(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position, so ids are not stable when the list is reloaded.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchJobViewHolder holder;
		// Inflates the layout and looks up the child views only for a new row. A recycled row
		// reuses the holder stored in its tag.
		if (convertView == null) {
			holder = new SearchJobViewHolder(this);
			
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.job_frm1_item_layout, null);

			holder.avatarView = convertView.findViewById(R.id.bfil_head);
			holder.nameView = convertView.findViewById(R.id.bfil_job_name);
			holder.timeView = convertView.findViewById(R.id.bfil_job_time);
			holder.salaryView = convertView.findViewById(R.id.bfil_job_salary);
			holder.addressView = convertView.findViewById(R.id.bfil_job_address);
			
			convertView.setTag(holder);
		} else {
			holder = (SearchJobViewHolder) convertView.getTag();
		}

		// The position is always below getCount, so the direct get cannot go out of range.
		JoblistData item = jobs.get(position);
		if (item != null) {
			// Without an avatar a recycled row goes back to the layout's default head, not the last one loaded.
			if (item.getAvatar() != null && !"".equals(item.getAvatar())) {
				// Loads the avatar URL into the round image, resized to 200x200 and
				// center-cropped.
				Picasso.with(context).load(item.getAvatar()).resize(200, 200).centerCrop()
						.into(holder.avatarView);
			} else {
				// Cancelling first stops a pending load for the row's previous job from writing
				// over the default image.
				Picasso.with(context).cancelRequest(holder.avatarView);
				holder.avatarView.setImageResource(R.mipmap.ic_launcher);
			}
			holder.nameView.setText(item.getResumeName());
			
			holder.timeView.setText(TimeUtils.getRelativeTime(item.getAddtime()));
			
			holder.salaryView.setText(item.getSalaryMoney());
			
			holder.addressView.setText(item.getAddress());
			
		}
		// The listener is set on every bind, so a recycled view opens the job it now shows and not
		// one from its earlier position.
		convertView.setOnClickListener(new SearchJobItemClickListener(this, item));
		return convertView;
	}
	
	

}
