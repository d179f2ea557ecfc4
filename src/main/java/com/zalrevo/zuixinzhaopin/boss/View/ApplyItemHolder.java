package com.zalrevo.zuixinzhaopin.boss.View;

import android.widget.TextView;

import com.zalrevo.widget.RoundImageView;

/**
 * Caches one application row's views so a recycled row skips repeated findViewById lookups.
 */
class ApplyItemHolder {
    final ApplyItemAdapter adapter;
    RoundImageView avatar;
    TextView name;
    TextView info;
    TextView time;
    TextView salary;

    ApplyItemHolder(ApplyItemAdapter adapter) {
        this.adapter = adapter;
    }
}
