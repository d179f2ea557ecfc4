/*
 * Save handler for the self-evaluation popup. Non-empty text goes into introText in the filled
 * color; empty text brings back the required-field placeholder. The soft keyboard is then hidden.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import app.util.ViewUtils;
import com.zalrevo.widget.EditSaveListener;
import com.zalrevo.zuixinzhaopin.R;

class SelfEvaluationListener implements EditSaveListener{

	final UpApplyInfoClickListener owner;
	
	SelfEvaluationListener(UpApplyInfoClickListener listener) {
		owner = listener;
	}

	@Override
	public void onSave(String evaluation) {
		if(!evaluation.equals("")){
			owner.activity.introText.setText(evaluation);
			owner.activity.introText.setTextColor(owner.activity.getResources().getColor(R.color.font_color_666666));
		}else{
			owner.activity.introText.setText("必填");
		}
		ViewUtils.hideKeyboard(owner.activity);
	}

}
