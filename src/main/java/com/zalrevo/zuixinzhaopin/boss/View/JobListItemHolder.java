/*
 * Caches the five row views that JobListAdapter.getView looks up once per inflated row and reuses
 * when the row is recycled.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.widget.TextView;

import com.zalrevo.widget.RoundImageView;

class JobListItemHolder {

    final JobListAdapter adapter;

    RoundImageView avatar;
    TextView name;
    TextView time;
    TextView salary;
    TextView address;

    JobListItemHolder(JobListAdapter adapter){
        this.adapter = adapter;
    }
}
