/*
 * Save listener for the comment popup; it keeps the ResumeDetailClickListener that created it as
 * its holder.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import com.zalrevo.widget.EditSaveListener;

class CommentSubmitListener implements EditSaveListener {
	
	final ResumeDetailClickListener holder;
	
	CommentSubmitListener(ResumeDetailClickListener holder){
		this.holder = holder;
	}

	@Override
	public void onSave(String content) {
	}
}
