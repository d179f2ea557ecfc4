/*
 * Close button handler that dismisses the owning ListPopup's window if it is showing.
 */
package com.zalrevo.widget;

import android.view.View;

 class  ListPopupCloseListener implements View.OnClickListener{

	final ListPopup listPopup;
	
 	ListPopupCloseListener(ListPopup listPopup){
		this.listPopup=listPopup;
	} 
	
	@Override
	public void onClick(View v) {
		if(listPopup.popupWindow.isShowing())
			listPopup.popupWindow.dismiss();
	}
}
