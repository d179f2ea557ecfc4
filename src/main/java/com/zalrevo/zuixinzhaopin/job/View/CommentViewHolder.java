/*
 * Caches the views of one comment row, found once at inflation, so CommentAdapter can rebind
 * reused rows without new lookups.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.widget.TextView;

import com.zalrevo.widget.RoundImageView;

class CommentViewHolder {

    CommentViewHolder(CommentAdapter adapter){
        this.adapter = adapter;
    }

    final CommentAdapter adapter;
    RoundImageView head;
    TextView name;
    TextView time;
    TextView desc;
}
