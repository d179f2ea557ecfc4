/*
 * Opens JobDetailActivity for a tapped comment, passing the comment's resume id under the resumeid
 * key and starting it through the owning tab's openDetail.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.content.Intent;
import android.view.View;

import com.zalrevo.zuixinzhaopin.job.bean.CommentBean.CommentData;

class CommentItemClickListener implements View.OnClickListener {

    final CommentAdapter adapter;
    final CommentData data;

    CommentItemClickListener(CommentAdapter adapter, CommentData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context,
                JobDetailActivity.class);
        // No fromid extra is added here, unlike in InvitationClickListener.
        intent.putExtra("resumeid", data.get_resumeId());
        adapter.tab.openDetail(intent);
    }
}
