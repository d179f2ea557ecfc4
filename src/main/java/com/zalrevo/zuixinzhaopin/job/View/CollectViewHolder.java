/*
 * Caches the five views of one collect-list row, so getView can refill a recycled row without
 * looking them up again.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.widget.TextView;

import com.zalrevo.widget.RoundImageView;

class CollectViewHolder {
    RoundImageView headView;
    TextView nameView;
    TextView timeView;
    TextView salaryView;
    TextView addressView;
    final CollectListAdapter adapter;

    CollectViewHolder(CollectListAdapter adapter) {
        this.adapter = adapter;
    }
}
