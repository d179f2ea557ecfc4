/*
 * Backs the list of received job applications: it holds ApplyItemBean rows, inflates
 * boss_f1_item_layout for each row, and fills in the avatar, name, sex/age/address line, relative
 * time, salary and wanted job. Rows are recycled through an ApplyItemViewHolder kept in each
 * view's tag. ApplyListCallback replaces the data by clearing items directly and then calling
 * addItems, which is the step that calls notifyDataSetChanged. A click on a row goes to an
 * ApplyItemClickListener that carries that row's bean.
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
import com.zalrevo.zuixinzhaopin.boss.bean.ApplyListBean;

import app.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class ApplyListAdapter extends BaseAdapter {

    /**
     * Public and changed from outside; code that edits it directly still needs
     * notifyDataSetChanged, which addItems calls, or the list will not redraw.
     */
    public List<ApplyListBean.ApplyItemBean> items = new ArrayList<>();
    public Context context;

    final BossHomeFragment fragment;

    public ApplyListAdapter(BossHomeFragment fragment,Context context, ArrayList applyList) {
        this.fragment = fragment;
        this.context = context;
        items.removeAll(items);
        // applyList is a raw ArrayList, so its element types are not checked here; a wrong element
        // only fails later, when getView reads it as an ApplyItemBean.
        items.addAll(applyList);
    }

    public void addItems(List<ApplyListBean.ApplyItemBean> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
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

        ApplyItemViewHolder holder;

        // Inflation and the six findViewById lookups happen only for a new row; a recycled row
        // reuses the holder stored in its tag.
        if (convertView == null) {
            holder = new ApplyItemViewHolder(this);

           // Inflated with a null parent, so the ListView does not apply the item root's layout
           // params from the XML.
           convertView = LayoutInflater.from(context).inflate(R.layout.boss_f1_item_layout, null);

            holder.avatar = convertView.findViewById(R.id.apply_head);
            holder.name = convertView.findViewById(R.id.apply_name);
            holder.info = convertView.findViewById(R.id.apply_info);
            holder.time = convertView.findViewById(R.id.apply_time);
            holder.salary = convertView.findViewById(R.id.apply_salary);
            holder.job = convertView.findViewById(R.id.apply_job);

            convertView.setTag(holder);
        } else {
            holder = (ApplyItemViewHolder) convertView.getTag();
        }

        ApplyListBean.ApplyItemBean applyItemBean = items.get(position);

        if (applyItemBean != null) {
            // For a null or empty avatar, cancel any pending Picasso load on this recycled
            // ImageView first; otherwise an earlier row's image could arrive late and overwrite
            // the launcher-icon placeholder.
            if (applyItemBean.getAvatar() != null && !"".equals(applyItemBean.getAvatar()))
            {
                Picasso.with(fragment.getActivity()).load(applyItemBean.getAvatar()).resize(200, 200).centerCrop().into(holder.avatar);
            }
            else
            {
                Picasso.with(fragment.getActivity()).cancelRequest(holder.avatar);
                holder.avatar.setImageResource(R.mipmap.ic_launcher);
            }
            holder.name.setText(applyItemBean.getRealName());
            // Joined with slashes, e.g. sex "M", age 25, address "Shanghai" gives "M/25/Shanghai";
            // a null field is shown as the text null.
            holder.info.setText(applyItemBean.getSex() + "/" + applyItemBean.getAge() + "/" + applyItemBean.getAddress());
            holder.time.setText(TimeUtils.getRelativeTime(applyItemBean.getAddtime()));
            holder.salary.setText(applyItemBean.getSalaryMoney());
            holder.job.setText(applyItemBean.getWantJob());
        }

        // The listener is set again on every bind, recycled views included, so a click always
        // carries the bean for the current position.
        convertView.setOnClickListener(new ApplyItemClickListener(this,applyItemBean));

        return convertView;
    }
}
