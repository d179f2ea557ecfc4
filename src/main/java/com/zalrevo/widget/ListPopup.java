/*
 * Full-screen popup showing a titled list of strings. The constructor inflates the layout and
 * wires the close button to ListPopupCloseListener. setItems fills the list and the title, and
 * setOnItemSelectListener sends taps to an ItemSelectListener through ListPopupItemClickListener.
 * show and dismiss control visibility, and both setters return this so they can be chained before
 * show.
 */
package com.zalrevo.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrevo.zuixinzhaopin.R;

import java.util.ArrayList;

public class ListPopup {

	public PopupWindow popupWindow;
	public Context context;
	public TextView titleView;
	public View contentView;
	public ListView listView;
	public RelativeLayout closeButton;
	
	public ListPopup(Context context){
		this.context=context;
		contentView=LayoutInflater.from(this.context).inflate(R.layout.listview_pop_layout, null);
		contentView.setFocusable(true);
		titleView=contentView.findViewById(R.id.listview_pop_title);
		popupWindow=new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setAnimationStyle(R.style.popwin_anim_style);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		
		listView=contentView.findViewById(R.id.listview_pop);
		closeButton=contentView.findViewById(R.id.list_pop_return_bt);
	
		closeButton.setOnClickListener(new ListPopupCloseListener(this));
		
	}
	
	
	public ListPopup  setOnItemSelectListener(ItemSelectListener listener){
	      // Tapping an item does not close the popup. The listener receives only the position, so
	      // callers dismiss it themselves.
	      listView.setOnItemClickListener(new ListPopupItemClickListener(this, listener));
		return this;
	}
	
	
	public ListPopup setItems(ArrayList<String> items,String title){
	    // A new adapter is built on each call, so the new items replace the previous ones rather
	    // than being appended.
	    ArrayAdapter<String> adapter=new ArrayAdapter<String>(context, R.layout.listview_pop_item_layout,items);
	    listView.setAdapter(adapter);
	    adapter.notifyDataSetChanged();
	    titleView.setText(title);
		return this;
	}
	
	
	public void dismiss(){
		// Guarded by isShowing, so calling dismiss on a hidden popup does nothing.
		if(popupWindow.isShowing())
		  popupWindow.dismiss();
	}
	
	public void show(View view){
		popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
	}
	
}
