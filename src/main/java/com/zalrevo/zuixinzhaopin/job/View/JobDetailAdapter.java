/*
 * Backs the job detail list. Its first row is a header showing the resume details, and every later
 * row shows one comment. setDetailData and addComments change the data and call
 * notifyDataSetChanged, so the list redraws. getView then builds each row from detailData and the
 * comments list. The header's views are kept in public fields, and drawing a comment row hides the
 * header's empty-comments tip.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.util.TimeUtils;
import com.squareup.picasso.Picasso;
import com.zalrevo.widget.RoundImageView;
import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.job.bean.CommentBean;
import com.zalrevo.zuixinzhaopin.job.bean.ResumeDetailBean;

import java.util.ArrayList;
import java.util.List;

public class JobDetailAdapter extends BaseAdapter {

	final JobDetailActivity activity;
	/**
	 * The row count equals this list's size. Row 0 is the header, so the entry at index 0 is never
	 * drawn as a comment.
	 */
	public ArrayList<CommentBean.CommentData> comments = new ArrayList<CommentBean.CommentData>();
	public Context context;
	public ResumeDetailBean.DetailData detailData;
	public TextView resumeNameView,salaryView,companyView,contactNameView,
	contactPhoneView,addressView,resumeContentView,introView,commentTipsView;
	public RoundImageView headView;
	
	public JobDetailAdapter(JobDetailActivity activity,Context context, List list) {
		this.activity = activity;
		this.context = context;
		comments.removeAll(comments);
		comments.addAll(list);
	}

	/**
	 * detailData must be set before the header row is drawn, because position 0 reads every field
	 * from it.
	 */
	public void setDetailData(ResumeDetailBean.DetailData data){
		detailData = data;
		notifyDataSetChanged();
	}
	
	public void addComments(List<CommentBean.CommentData> list){
		comments.addAll(list);
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than a comment entry.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Each call inflates a new row and ignores convertView, so header and comment rows never
		// share a recycled view.
		if(position == 0){
			convertView = LayoutInflater.from(context).inflate(
					R.layout.job_detail_item0_layout, null);
			resumeNameView = convertView.findViewById(R.id.jdi_resumeName);
			salaryView = convertView.findViewById(R.id.jdi_salaryMoney);
			companyView = convertView.findViewById(R.id.jdi_companyName);
			contactNameView = convertView.findViewById(R.id.jdi_contactName);
			contactPhoneView = convertView.findViewById(R.id.jdi_contactPhone);
			addressView = convertView.findViewById(R.id.jdi_address);
			resumeContentView = convertView.findViewById(R.id.jdi_resumeContent);
			introView = convertView.findViewById(R.id.jdi_intro);
			headView = convertView.findViewById(R.id.jdi_head);
			commentTipsView = convertView.findViewById(R.id.jdi_comment_tips);
				
			// An empty avatar is passed as null so that Picasso shows the placeholder. A failed
			// load shows the same launcher icon.
			Picasso.with(context)
			.load("".equals(detailData.getAvatar()) ? null : detailData.getAvatar())
			.error(R.mipmap.ic_launcher)
			.placeholder(R.mipmap.ic_launcher)
			.resize(200,200)
			.centerCrop()
			.into(headView);
			resumeNameView.setText(detailData.getResumeName());
			salaryView.setText(detailData.getSalaryMoney());
			companyView.setText(detailData.getCompanyName());
			contactNameView.setText(detailData.getContactName());
			String phone = detailData.getContactPhone();
			// Example: the contact phone "13812345678" has 11 bytes, so indices 3 to 6 become '*',
			// giving "138****5678". A value of 7 bytes or fewer stays unchanged.
			byte[] phoneb = phone.getBytes();
			// mask the middle digits, keeping the first 3 and last 4
			for(int i=3;i<phoneb.length -4;i++){
				phoneb[i] = '*';
			}
			contactPhoneView.setText(new String(phoneb));
			addressView.setText(detailData.getAddress());
			resumeContentView.setText(detailData.getResumeContent());
			introView.setText(detailData.getIntro());
			
			// The tip stays visible only when the list has at most one entry, meaning there are no
			// comment rows besides the header.
			if(comments.size() > 1){
				commentTipsView.setVisibility(View.GONE);
			}
			
		}
		else{
			// commentTipsView is the tip view of the most recently drawn header, so drawing any
			// comment row hides it.
			commentTipsView.setVisibility(View.GONE);
			JobCommentViewHolder holder;
				holder = new JobCommentViewHolder(this);
				convertView = LayoutInflater.from(context).inflate(
						R.layout.job_comment_item_layout, null);
				holder.headView = convertView
						.findViewById(R.id.job_comment_head);
				holder.nameView = convertView
						.findViewById(R.id.job_comment_name);
				holder.timeView = convertView
						.findViewById(R.id.job_comment_time);
				holder.descView = convertView.findViewById(R.id.job_comment_desc);
				convertView.setTag(holder);

			CommentBean.CommentData comment = this.comments.get(position);

			Picasso.with(this.context)
					.load("".equals(comment.getAvatar()) ? null : comment.getAvatar())
					.error(R.mipmap.ic_launcher)
					.placeholder(R.mipmap.ic_launcher)
					.resize(200,200)
					.centerCrop()
					.into(holder.headView);

			// A missing real name is shown as the anonymous-user label.
			holder.nameView.setText(comment.getRealName() == null ? "匿名用户":comment.getRealName());
			holder.timeView.setText(TimeUtils.getRelativeTime(comment.getAddtime()));
			holder.descView.setText("评论：" + comment.getContent());
		}
		
		return convertView;
	}

}
