/*
 * Dispatches the resume detail screen's buttons. Back closes the activity; the other buttons
 * collect the resume, send it, or open the comment popup.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.view.View;
import android.view.View.OnClickListener;

import com.zalrevo.widget.EditPop;
import com.zalrevo.zuixinzhaopin.R;

class ResumeDetailClickListener implements OnClickListener {
	
	final ResumeDetailActivity activity;
	
	ResumeDetailClickListener(ResumeDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.rd_return:
			activity.finish();
			break;
		case R.id.rd_addcollect:
			activity.collectResume();
			break;
		case R.id.rd_discuss:
			EditPop editPop = new EditPop(activity,"rd_discuss","评论");
			editPop.show(activity.getWindow().getDecorView());
			// The comment popup's save action goes to a CommentSubmitListener that holds this
			// listener.
			editPop.setSaveListener(new CommentSubmitListener(this));
			break;
		case R.id.rd_send_resume:
			activity.sendResume();
			break;
		}
	}
	
}
