/*
 * Feeds an applicant's work experience entries to a list, one row per entry, showing the company,
 * the start-end time, the position and the description. Each row is inflated once and its views
 * are cached in an ExperienceHolder kept as the row's tag, so a recycled row only rebinds its
 * text.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.boss.bean.ApplyDetailBean.ApplyData.Experience;

import java.util.ArrayList;
import java.util.List;

public class ApplyExperienceAdapter extends BaseAdapter {
    final ApplyDetailActivity activity;
    public Context context;
    public List<Experience> experiences = new ArrayList();

    public ApplyExperienceAdapter(ApplyDetailActivity activity, Context context, List<Experience> experiences) {
        this.activity = activity;
        this.context = context;
        // The adapter keeps its own list and copies the caller's entries into it, so later changes
        // to the caller's list are not seen here. A null argument makes addAll throw.
        this.experiences.removeAll(this.experiences);
        this.experiences.addAll(experiences);
    }

    @Override
    public int getCount() {
        return this.experiences.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns the position itself, not the entry, so code that needs the entry must
        // index experiences.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExperienceHolder holder;
        if (convertView == null) {
            holder = new ExperienceHolder(this);
            // With a null parent, the layout params of the item layout's root are not applied.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.experience_item_layout, null);
            holder.company = convertView.findViewById(R.id.adl_company);
            holder.timeRange = convertView.findViewById(R.id.adl_start_end_time);
            holder.position = convertView.findViewById(R.id.adl_position);
            holder.description = convertView.findViewById(R.id.adl_description);
            convertView.setTag(holder);
        } else {
            holder = (ExperienceHolder) convertView.getTag();
        }
        Experience experience = this.experiences.get(position);
        // A null entry skips binding, so a recycled row keeps whatever text it last held.
        if (experience != null) {
            holder.company.setText(experience.getCompany());
            // Example: start 2015.03 and end 2018.06 give "2015.03-2018.06". A null part prints as
            // "null".
            holder.timeRange.setText(experience.getStartTime() + "-" + experience.getEndTime());
            holder.position.setText(experience.getPosition());
            holder.description.setText(experience.getDescription());
        }
        return convertView;
    }
}
