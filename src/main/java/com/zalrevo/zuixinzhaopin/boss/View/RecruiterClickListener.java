/*
 * Opens ApplyDetailActivity for the apply id of the applicant row it was created for, passes a
 * fixed caller id, and starts it through the adapter's ResumeTab.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.content.Intent;
import android.view.View;

import com.zalrevo.zuixinzhaopin.boss.bean.RecruiterBean.RecruiterData;

class RecruiterClickListener implements View.OnClickListener {
    final RecruiterAdapter adapter;
    final RecruiterData recruiter;

    RecruiterClickListener(RecruiterAdapter adapter, RecruiterData recruiter) {
        this.adapter = adapter;
        this.recruiter = recruiter;
    }

    @Override
    public void onClick(View v) {
        // The intent is built from the adapter's context but launched by the tab.
        Intent intent = new Intent(this.adapter.context, ApplyDetailActivity.class);
        intent.putExtra("applyid", this.recruiter.getApplyId());
        // fromid "BFTab1" marks ResumeTab as the screen that opened the detail page.
        intent.putExtra("fromid", "BFTab1");
        this.adapter.tab.startActivity(intent);
    }
}
