/*
 * Click handler for EditPop's two buttons. Return dismisses the popup. Save caches the text,
 * passes it to saveListener, then dismisses.
 */
package com.zalrevo.widget;

import android.view.View;

import com.zalrevo.zuixinzhaopin.R;

 class EditPopClickListener implements View.OnClickListener{

	final EditPop editPop;
	
	EditPopClickListener(EditPop editPop){
		this.editPop=editPop;
	}
	@Override
	public void onClick(View v) {

		switch(v.getId()){
		case R.id.edit_pop_return:
			editPop.dismiss();
			break;
		case R.id.edit_pop_save:
			editPop.cache.putString(editPop.hint+editPop.account.getUserId(), editPop.editText.getText().toString());

			// saveListener starts null, so setSaveListener must have been called before this
			// point.
			editPop.saveListener.onSave(editPop.editText.getText().toString());
			editPop.dismiss();
			break;
		}
		
	}
	
}
