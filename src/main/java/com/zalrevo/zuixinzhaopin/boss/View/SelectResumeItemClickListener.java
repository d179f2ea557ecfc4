/*
 * Returns the clicked resume's id under the "resumeid" extra with result code 400 to the activity
 * that started SelectResumeActivity. It then closes the screen with a slide animation.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.content.Intent;
import android.view.View;

import com.zalrevo.zuixinzhaopin.R;

class SelectResumeItemClickListener implements View.OnClickListener {

    final SelectResumeAdapter adapter;
    final int position;

    SelectResumeItemClickListener(SelectResumeAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("resumeid", adapter.activity.adapter.items.get(position).getResumeId());
        adapter.activity.setResult(400, intent);
        adapter.activity.finish();
        // Called right after finish() so that these animations apply to the closing transition.
        adapter.activity.overridePendingTransition(R.anim.from_left, R.anim.to_right);
    }
}
