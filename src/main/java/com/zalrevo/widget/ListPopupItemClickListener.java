/*
 * Passes the position of a tapped list item to the ItemSelectListener. The ListPopup reference is
 * stored, and the popup stays open.
 */
package com.zalrevo.widget;

import android.view.View;
import android.widget.AdapterView;

 class ListPopupItemClickListener implements AdapterView.OnItemClickListener{

	final ItemSelectListener listener;
	final ListPopup listPopup;
	
 	ListPopupItemClickListener(ListPopup listPopup,ItemSelectListener listener){
		this.listPopup=listPopup;
		this.listener=listener;
	} 
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		listener.onItemSelected(position);
	}
}
