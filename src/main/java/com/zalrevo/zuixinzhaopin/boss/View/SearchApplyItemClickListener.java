/*
 * Opens ApplyDetailActivity for one applicant row and passes the bean's apply id as the "applyid"
 * extra. The intent is built with the adapter's context and started from the adapter's activity.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.content.Intent;
import android.view.View;

import com.zalrevo.zuixinzhaopin.boss.bean.ApplyListBean;

class SearchApplyItemClickListener implements View.OnClickListener {

    final SearchApplyAdapter adapter;
    final ApplyListBean.ApplyItemBean bean;

    SearchApplyItemClickListener(SearchApplyAdapter adapter, ApplyListBean.ApplyItemBean itemBean){
        this.adapter = adapter;
        bean = itemBean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ApplyDetailActivity.class);
        intent.putExtra("applyid", bean.getApplyId());
        adapter.activity.startActivity(intent);
    }
}
