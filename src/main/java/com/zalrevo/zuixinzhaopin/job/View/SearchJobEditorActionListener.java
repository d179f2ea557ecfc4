/*
 * Runs a job search when the soft keyboard's search action is pressed in the search field.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchJobEditorActionListener implements TextView.OnEditorActionListener{

	final SearchJobActivity searchActivity;
	
	SearchJobEditorActionListener(SearchJobActivity activity) {
		this.searchActivity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if(actionId == EditorInfo.IME_ACTION_SEARCH)
		{
			searchActivity.searchJobs();
			// Returning true consumes the search action. Any other action returns false, so the
			// editor's default handling still runs.
			return true;
		}
		return false;
	}

}
