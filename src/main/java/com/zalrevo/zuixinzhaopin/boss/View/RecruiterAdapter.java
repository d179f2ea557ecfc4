/*
 * Binds applicant entries to rows. Each row shows an avatar, a name, a sex/age/address line, the
 * expected salary and the wanted job. addRecruiters appends pages and notifies the list. Row views
 * are cached in a RecruiterHolder tag and avatars load through Picasso. Every bind attaches a new
 * RecruiterClickListener for the row's entry.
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
import com.zalrevo.zuixinzhaopin.boss.bean.RecruiterBean.RecruiterData;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the applicants in ResumeTab. Tapping a row opens that applicant's detail page.
 */
public class RecruiterAdapter extends BaseAdapter {
    final ResumeTab tab;
    public Context context;
    public List<RecruiterData> recruiters = new ArrayList();

    /**
     * Accepts only an ArrayList, while addRecruiters takes any List. The entries are copied into
     * the adapter's own list, so later changes to the caller's list are not seen.
     */
    public RecruiterAdapter(ResumeTab tab, Context context, ArrayList<RecruiterData> recruiters) {
        this.tab = tab;
        this.context = context;
        this.recruiters.removeAll(this.recruiters);
        this.recruiters.addAll(recruiters);
    }

    /**
     * Appends. RecruiterRefreshCallback empties recruiters before calling this, so a refresh
     * replaces the page, while RecruiterLoadMoreCallback only appends.
     */
    public void addRecruiters(List<RecruiterData> recruiterDatas) {
        this.recruiters.addAll(recruiterDatas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.recruiters.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns the position, not the RecruiterData.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecruiterHolder holder;
        if (convertView == null) {
            holder = new RecruiterHolder(this);
            // With a null parent, the layout params of the item layout's root are not applied.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.boss_f1_item_layout, null);
            holder.avatar = convertView.findViewById(R.id.apply_head);
            holder.name = convertView.findViewById(R.id.apply_name);
            holder.info = convertView.findViewById(R.id.apply_info);
            holder.time = convertView.findViewById(R.id.apply_time);
            holder.salary = convertView.findViewById(R.id.apply_salary);
            holder.job = convertView.findViewById(R.id.apply_job);
            convertView.setTag(holder);
        } else {
            holder = (RecruiterHolder) convertView.getTag();
        }
        RecruiterData recruiter = this.recruiters.get(position);
        if (recruiter != null) {
            // With no avatar URL nothing is loaded, and a recycled row goes back to the layout's default head.
            if (recruiter.getAvatar() != null && !"".equals(recruiter.getAvatar())) {
                // resize then centerCrop scales the image to cover 200x200 pixels and trims the
                // overflow, giving the round view a square bitmap.
                Picasso.with(this.tab.getActivity()).load(recruiter.getAvatar()).resize(200, 200).centerCrop().into(holder.avatar);
            } else {
                // Cancelling first stops an earlier Picasso load for this recycled view from
                // landing after the launcher icon is set.
                Picasso.with(this.tab.getActivity()).cancelRequest(holder.avatar);
                holder.avatar.setImageResource(R.mipmap.ic_launcher);
            }
            holder.name.setText(recruiter.getRealName());
            // Example: sex M, age 25 and address Shanghai give "M/25/Shanghai". A null part prints
            // as "null".
            holder.info.setText(recruiter.getSex() + "/" + recruiter.getAge() + "/" + recruiter.getAddress());
            holder.salary.setText(recruiter.getSalaryMoney());
            holder.job.setText(recruiter.getWantJob());
        }
        // A new listener on each bind ties a recycled row's tap to the entry it now shows.
        convertView.setOnClickListener(new RecruiterClickListener(this, recruiter));
        return convertView;
    }
}
