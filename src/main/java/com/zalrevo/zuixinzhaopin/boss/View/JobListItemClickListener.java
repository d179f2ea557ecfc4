/*
 * Opens JobDetailActivity for the clicked entry. It passes the entry's resume id under "resumeid"
 * and the fixed tag "BFTab2" under "fromid", builds the intent with the adapter's context and
 * starts it from the adapter's activity.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.content.Intent;
import android.view.View;

import com.zalrevo.zuixinzhaopin.job.View.JobDetailActivity;
import com.zalrevo.zuixinzhaopin.job.bean.JobListItemBean;

class JobListItemClickListener implements View.OnClickListener {

    final JobListAdapter adapter;
    final JobListItemBean.JoblistData item;

    JobListItemClickListener(JobListAdapter adapter, JobListItemBean.JoblistData item){
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        //显示简历详情
        Intent intent = new Intent(adapter.context, JobDetailActivity.class);
        intent.putExtra("resumeid",item.getResumeId());
        intent.putExtra("fromid","BFTab2");
        adapter.activity.startActivity(intent);
    }
}
