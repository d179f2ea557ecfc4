/*
 * Backs the search results list of SearchApplyActivity with applicant entries. The constructor
 * copies the first results into the adapter's own list, and addItems appends and redraws. getView
 * binds each entry into a recycled row cached in a SearchApplyItemHolder. The search refresh and
 * load-more callbacks change the public items field directly. Each row gets a
 * SearchApplyItemClickListener that opens that applicant's detail.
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

public class SearchApplyAdapter extends BaseAdapter {

    public List<ApplyListBean.ApplyItemBean> items;
    public Context context;
    final SearchApplyActivity activity;

    public SearchApplyAdapter(SearchApplyActivity activity, Context context, ArrayList<ApplyListBean.ApplyItemBean> itemBeen){

        this.activity = activity;
        items = new ArrayList<>();
        this.context = context;
        items.removeAll(items);
        items.addAll(itemBeen);
    }

    public void addItems(List<ApplyListBean.ApplyItemBean> itemBeen){
        items.addAll(itemBeen);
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

        SearchApplyItemHolder holder = null;
        if (convertView == null) {
            holder = new SearchApplyItemHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.boss_f1_item_layout, null);
            holder.avatar = convertView.findViewById(R.id.apply_head);
            holder.name = convertView.findViewById(R.id.apply_name);
            holder.info = convertView.findViewById(R.id.apply_info);
            holder.time = convertView.findViewById(R.id.apply_time);
            holder.salary = convertView.findViewById(R.id.apply_salary);
            holder.job = convertView.findViewById(R.id.apply_job);
            convertView.setTag(holder);
        } else {
            holder = (SearchApplyItemHolder) convertView.getTag();
        }

        final ApplyListBean.ApplyItemBean bean = items.get(position);
        if (null != bean) {
            if (bean.getAvatar() != null && !"".equals(bean.getAvatar())) {
                // Uses the same 200 by 200 center crop as the other lists. The else branch cancels
                // any pending load so that a recycled row cannot later show the previous
                // applicant's picture.
                Picasso.with(context).load(bean.getAvatar()).resize(200, 200).centerCrop().into(holder.avatar);
            } else {
                Picasso.with(context).cancelRequest(holder.avatar);
                holder.avatar.setImageResource(R.mipmap.ic_launcher);
            }
            holder.name.setText(bean.getRealName());
            // Joins sex, age and address with slashes. For example, sex "M", age 25 and address
            // "City" show "M/25/City". A null field appears as the text null.
            holder.info.setText(bean.getSex() + "/" + bean.getAge() + "/" + bean.getAddress());
            holder.time.setText(TimeUtils.getRelativeTime(bean.getAddtime()));
            holder.salary.setText(bean.getSalaryMoney());
            holder.job.setText(bean.getWantJob());
        }

        // The listener keeps the bean itself, so a click opens the entry that this row showed when
        // it was last bound.
        convertView.setOnClickListener(new SearchApplyItemClickListener(this, bean));
        return convertView;
    }
}
