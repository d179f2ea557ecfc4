/*
 * Caches the avatar and five text views of one applicant row, kept as the row's tag so
 * RecruiterAdapter rebinds a recycled row without lookups.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.widget.TextView;

import com.zalrevo.widget.RoundImageView;

class RecruiterHolder {
    final RecruiterAdapter adapter;
    RoundImageView avatar;
    TextView info;
    TextView job;
    TextView name;
    TextView salary;
    TextView time;

    RecruiterHolder(RecruiterAdapter adapter) {
        this.adapter = adapter;
    }
}
