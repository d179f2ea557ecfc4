/*
 * Caches the views of one invitation row, looked up once at inflation, so InvitationAdapter can
 * rebind reused rows without new lookups.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.widget.TextView;

import com.zalrevo.widget.RoundImageView;

class InvitationViewHolder {

    final InvitationAdapter adapter;

    InvitationViewHolder(InvitationAdapter adapter){
        this.adapter = adapter;
    }

    RoundImageView head;
    TextView name;
    TextView time;
    TextView salary;
    TextView address;
}
