/*
 * Opens JobDetailActivity for the resume id of the comment it was created for, passes a fixed
 * fromid, and starts it through the adapter's CommentTab.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.content.Intent;
import android.view.View;

import com.zalrevo.zuixinzhaopin.job.View.JobDetailActivity;
import com.zalrevo.zuixinzhaopin.job.bean.CommentBean.CommentData;

class CommentClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final CommentData comment;

    CommentClickListener(CommentAdapter adapter, CommentData comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, JobDetailActivity.class);
        intent.putExtra("resumeid", this.comment.get_resumeId());
        intent.putExtra("fromid", "PublishJobListActivity");
        this.adapter.tab.startActivity(intent);
    }
}
