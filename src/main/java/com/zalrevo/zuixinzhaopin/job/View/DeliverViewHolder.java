/*
 * Caches the five views of one delivery-list row, so getView can refill a recycled row without
 * looking them up again.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.widget.TextView;

import com.zalrevo.widget.RoundImageView;

class DeliverViewHolder {
    RoundImageView headView;
    TextView nameView;
    TextView timeView;
    TextView salaryView;
    TextView addressView;
    final DeliverListAdapter adapter;

    DeliverViewHolder(DeliverListAdapter adapter) {
        this.adapter = adapter;
    }
}
