package com.zalrevo.zuixinzhaopin.boss.View;

import android.widget.TextView;

import com.zalrevo.widget.RoundImageView;

/**
 * Caches one resume row's views so a recycled row skips repeated findViewById lookups.
 */
class SelectResumeItemHolder {
    final SelectResumeAdapter adapter;
    RoundImageView avatar;
    TextView name;
    TextView time;
    TextView salary;
    TextView address;

    SelectResumeItemHolder(SelectResumeAdapter adapter) {
        this.adapter = adapter;
    }
}
