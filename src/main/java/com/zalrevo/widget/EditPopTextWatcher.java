/*
 * Text watcher for EditPop that shows the current length as a "length/200" counter and logs each
 * change.
 */
package com.zalrevo.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

class EditPopTextWatcher implements TextWatcher {
	
	final EditPop editPop;
	
	EditPopTextWatcher(EditPop editPop){
		this.editPop=editPop;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		Log.d("EditPop", "editable :"+s.length());
		editPop.remainingText.setText(s.length()+"/200");
		
		// Over 200 characters, it shows an error toast and keeps only the first 200. For example,
		// pasting up to 205 leaves 200 with the cursor at the end. The setText call fires this
		// method again at length 200, which passes the check, so there is no loop.
		if(s.length()>200){
			MessageToast.showError(editPop.context, "字符超出限制");
		     editPop.editText.setText(s.toString().substring(0, 200));
		     editPop.editText.setSelection(200);
		      
		}
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		 Log.d("EditPop", "beforeTextChanged s:"+s+"    start:"+start+"   count:"+count+"   after:"+after);
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	 Log.d("EditPop", "onTextChanged s:"+s+"    before:"+before+"   count:"+count);
		
	}


}
