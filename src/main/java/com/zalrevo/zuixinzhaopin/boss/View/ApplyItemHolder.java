package com.zalrevo.zuixinzhaopin.boss.View;

import android.widget.TextView;

import com.zalrevo.widget.RoundImageView;

/**
 * Caches one application row's views so a recycled row skips repeated findViewById lookups.
 */
class ApplyItemHolder {
    final SelectResumeAdapter adapter;
    RoundImageView avatar;
    TextView name;
    TextView info;
    TextView time;
    TextView salary;

    ApplyItemHolder(SelectResumeAdapter adapter) {
        this.adapter = adapter;
    }
}
