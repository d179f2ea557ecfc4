/*
 * Holds the four views of one comment row, kept as the row's tag so CommentAdapter rebinds it
 * without lookups.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.widget.TextView;

import com.zalrevo.widget.RoundImageView;

class CommentHolder {
    final CommentAdapter adapter;
    RoundImageView avatar;
    TextView description;
    TextView name;
    TextView time;

    CommentHolder(CommentAdapter adapter) {
        this.adapter = adapter;
    }
}
