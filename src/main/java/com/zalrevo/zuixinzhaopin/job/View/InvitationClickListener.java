/*
 * Builds the intent that opens JobDetailActivity for a tapped invitation and hands it to the tab's
 * openDetail.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.content.Intent;
import android.view.View;

import com.zalrevo.zuixinzhaopin.job.bean.CollectItemBean.CollectData;

/**
 * Opens the detail screen for one invitation.
 */
class InvitationClickListener implements View.OnClickListener {

    final InvitationAdapter adapter;
    final CollectData data;

    InvitationClickListener(InvitationAdapter adapter, CollectData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context,
                JobDetailActivity.class);
        // JF2Tab1 is one of the values JobDetailCallback's switch on activity.fromId handles;
        // there it hides the discuss send bar and shows the call bar.
        intent.putExtra("fromid", "JF2Tab1");
        intent.putExtra("resumeid", data.getResumeid());
        adapter.tab.openDetail(intent);
    }
}
