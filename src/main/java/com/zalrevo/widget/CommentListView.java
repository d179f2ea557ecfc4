/*
 * ListView that adds calls around its touch interception: setParentScrollAble(false) when a press
 * starts, and setParentScrollAble(true) when the press is released or cancelled.
 */
package com.zalrevo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class CommentListView extends ListView {

	public CommentListView(Context context) {
		super(context);
	}

	public CommentListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CommentListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private void setParentScrollAble(boolean flag) {
	}

	/*
	 * 滑动冲突 Touch Down Up 事件
	 */

	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			setParentScrollAble(false);
			break;
		case MotionEvent.ACTION_CANCEL:
			setParentScrollAble(true);
			break;
		case MotionEvent.ACTION_UP:
			setParentScrollAble(true);
			break;
		default:
			break;
		}

		// Returning the superclass result leaves the interception decision to ListView. Only the
		// down, up and cancel actions make the extra call.
		return super.onInterceptTouchEvent(ev);
	}

}
