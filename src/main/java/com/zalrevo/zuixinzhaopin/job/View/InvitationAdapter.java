/*
 * Binds invitation records to ListView rows for InvitationTab, showing each one's avatar, resume
 * name, relative time, salary and address. Rows are reused through an InvitationViewHolder kept as
 * the row's tag, and items grows only through the constructor copy and appendItems, which triggers
 * the redraw. Each bind attaches an InvitationClickListener holding that row's record.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.squareup.picasso.Picasso;
import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.job.bean.CollectItemBean.CollectData;

import java.util.ArrayList;
import java.util.List;

import app.util.TimeUtils;

/**
 * List adapter for invitations under InvitationTab; a tapped row opens the detail screen through the
 * tab.
 */
public class InvitationAdapter extends BaseAdapter {

    public List<CollectData> items = new ArrayList<>();
    public Context context;

    InvitationTab tab;

    /**
     * Copies the given records into the adapter's own list; a null list throws
     * NullPointerException from addAll.
     */
    public InvitationAdapter(InvitationTab tab, Context context, List<CollectData> items) {
        this.tab = tab;
        this.context = context;
        this.items.removeAll(this.items);
        this.items.addAll(items);
    }

    /**
     * Adds to the end and notifies observers so the ListView redraws.
     */
    public void appendItems(List<CollectData> items) {
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Both getItem and getItemId return the position; the record itself is read from items.
     */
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
        InvitationViewHolder holderview;
        if (convertView == null) {
            holderview = new InvitationViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.job_frm1_item_layout, null);
            holderview.head = convertView
                    .findViewById(R.id.bfil_head);
            holderview.name = convertView
                    .findViewById(R.id.bfil_job_name);
            holderview.time = convertView
                    .findViewById(R.id.bfil_job_time);
            holderview.salary = convertView
                    .findViewById(R.id.bfil_job_salary);
            holderview.address = convertView
                    .findViewById(R.id.bfil_job_address);
            convertView.setTag(holderview);
        } else
            holderview = (InvitationViewHolder) convertView.getTag();
        CollectData invitation = items.get(position);
        // A null entry skips all binding, so a reused row keeps the texts and image it last
        // showed.
        if (invitation != null) {
            // A null or empty avatar skips the image load and shows the layout's default head.
            if (invitation.getAvatar() != null && !"".equals(invitation.getAvatar()))
                Picasso.with(context).load(invitation.getAvatar()).resize(200, 200)
                        .centerCrop().into(holderview.head);
            else {
                // Cancelling first stops a load started when this view showed another record from
                // later replacing the fallback image.
                Picasso.with(context).cancelRequest(holderview.head);
                holderview.head.setImageResource(R.mipmap.ic_launcher);
            }
            holderview.name.setText(invitation.getResumeName());
            holderview.time.setText(TimeUtils.getRelativeTime(invitation.getAddtime()));
            holderview.salary.setText(invitation.getSalaryMoney());
            holderview.address.setText(invitation.getAddress());
        }
        // The listener is replaced on each bind so a reused row opens the record it now shows, not
        // an earlier one.
        convertView.setOnClickListener(new InvitationClickListener(this,invitation));
        return convertView;
    }
}
