/*
 * Opens the job detail screen for one delivered row. The row's resume id goes into the intent
 * under the "resumeid" key, and the adapter's activity starts it.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.content.Intent;
import android.view.View;

import com.zalrevo.zuixinzhaopin.job.bean.CollectItemBean;

/**
 * 投递信息点击
 */
class DeliverItemClickListener implements View.OnClickListener {
    final DeliverListAdapter adapter;
    /**
     * The row bound when getView built this listener, so a recycled view opens the item now shown
     * in it.
     */
    final CollectItemBean.CollectData data;

    DeliverItemClickListener(DeliverListAdapter adapter, CollectItemBean.CollectData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, JobDetailActivity.class);
        intent.putExtra("resumeid", data.getResumeid());
        adapter.activity.startActivity(intent);
    }
}
