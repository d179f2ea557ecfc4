/*
 * Caches the six row views that SearchApplyAdapter.getView finds once per inflated row and then
 * reuses when the row is recycled.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.widget.TextView;

import com.zalrevo.widget.RoundImageView;

class SearchApplyItemHolder {

    final SearchApplyAdapter adapter;

    RoundImageView avatar;
    TextView name;
    TextView info;
    TextView time;
    TextView salary;
    TextView job;

    SearchApplyItemHolder(SearchApplyAdapter adapter){
        this.adapter = adapter;
    }
}
