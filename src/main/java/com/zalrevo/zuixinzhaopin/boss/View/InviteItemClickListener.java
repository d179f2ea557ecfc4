/*
 * Opens the apply-detail screen for one invited person's row when that row is tapped. The adapter
 * supplies the context used to build the intent and the activity used to start it.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.content.Intent;
import android.view.View;

import com.zalrevo.zuixinzhaopin.boss.bean.RecruiterBean;

//item点击监听
class InviteItemClickListener implements View.OnClickListener
{
    final RecruiterBean.RecruiterData item ;
    final InviteListAdapter adapter ;

    InviteItemClickListener(InviteListAdapter adapter,RecruiterBean.RecruiterData data)
    {
        this.adapter = adapter ;
        this.item = data ;
    }

    @Override
    public void onClick(View view)
    {
        //跳转到申请详情页
        Intent intent = new Intent(adapter.context,ApplyDetailActivity.class);
        // The apply id of the row's data is the only extra, passed under the key "applyid".
        intent.putExtra("applyid",item.getApplyId());
        adapter.activity.startActivity(intent);
    }
}
