/*
 * List adapter for the people already invited, turning each RecruiterData into a row with avatar,
 * name, sex/age/address, salary and wanted job. It keeps its own copy of the list: the constructor
 * copies the first page, load-more appends through appendItems, and the refresh callback clears
 * items directly before appending. getView reuses rows through InviteItemHolder kept in the view
 * tag, and gives each row a fresh click listener for its current data.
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
import com.zalrevo.zuixinzhaopin.boss.bean.RecruiterBean;

import java.util.ArrayList;
import java.util.List;

//已邀请的人员Adapter
public class InviteListAdapter extends BaseAdapter
{
    public Context context ;
    /**
     * Owned by the adapter but public; the refresh callback clears it directly, so any change here
     * must be followed by notifyDataSetChanged.
     */
    public List<RecruiterBean.RecruiterData> items = new ArrayList<>();
    final InviteListActivity activity ;

    public InviteListAdapter(InviteListActivity activity, Context context, ArrayList<RecruiterBean.RecruiterData> items)
    {
        this.activity = activity ;
        this.context = context ;
        // Clearing the new list is a no-op at construction; the real work is copying the caller's
        // list so later appends don't touch it.
        this.items.removeAll(this.items);
        this.items.addAll(items);

    }

    //用于刷新只需要添加列表
    public void appendItems(List<RecruiterBean.RecruiterData> newitems)
    {
        // Adds to the end and redraws; refresh gets a full replacement by clearing items first.
        this.items.addAll(newitems);
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the position itself, not the RecruiterData, so callers of getItem get an
        // Integer.
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent)
    {
        InviteItemHolder viewHolder = null ;
        if(convertView == null)
        {
            viewHolder = new InviteItemHolder(this);
            // Inflated without a parent, so the row root isn't attached when it is created.
            convertView = LayoutInflater.from(context).inflate(R.layout.boss_f1_item_layout,null);

            viewHolder.avatarView = convertView.findViewById(R.id.apply_head);
            viewHolder.nameView = convertView.findViewById(R.id.apply_name);
            viewHolder.infoView = convertView.findViewById(R.id.apply_info);
            viewHolder.timeView = convertView.findViewById(R.id.apply_time);
            viewHolder.salaryView = convertView.findViewById(R.id.apply_salary);
            viewHolder.jobView = convertView.findViewById(R.id.apply_job);

            // The holder rides in the tag so a recycled convertView takes the else branch and
            // skips the lookups.
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (InviteItemHolder) convertView.getTag();
        }

        RecruiterBean.RecruiterData data = items.get(index);
        if(data != null)
        {
            // Only a non-null, non-empty avatar URL is loaded; Picasso scales it to 200x200 and
            // crops to fill.
            if(data.getAvatar() != null && !"".equals(data.getAvatar()))
            {
                Picasso.with(context)
                        .load(data.getAvatar())
                        .resize(200,200)
                        .centerCrop()
                        .into(viewHolder.avatarView);
            }
            else
            {
                // Cancelling the pending load stops an older avatar request for this recycled view
                // from landing after the placeholder is set.
                Picasso.with(context).cancelRequest(viewHolder.avatarView);
                viewHolder.avatarView.setImageResource(R.mipmap.ic_launcher);
            }
            viewHolder.nameView.setText(data.getRealName());
            // Joins three fields with slashes; sex "F", age 30 and address "Beijing" show as
            // "F/30/Beijing".
            viewHolder.infoView.setText(data.getSex()+"/"+data.getAge()+"/"+data.getAddress());
            viewHolder.salaryView.setText(data.getSalaryMoney());
            viewHolder.jobView.setText(data.getWantJob());
        }

        // A new listener per bind keeps the click tied to the row's current data, since the view
        // may be recycled for another index.
        convertView.setOnClickListener(new InviteItemClickListener(this,data));
        return convertView;
    }
}
