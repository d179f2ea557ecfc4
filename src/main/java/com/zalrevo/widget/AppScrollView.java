/*
 * ScrollView that logs every scroll change, then passes it on to at most one ScrollViewListener,
 * set through setScrollViewListener.
 */
package com.zalrevo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ScrollView;

public class AppScrollView extends ScrollView {
	
	 public final String tag="AppScrollView";
	 private ScrollViewListener scrollListener = null; 
	 
	public AppScrollView(Context context) {
		super(context);
	}

	public AppScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AppScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/*
	 * 每次初始化或滑动的时候都会调用这个方法，x 当前x轴，y当前y轴，oldx 老的x轴，oldy 老的y轴
	 */
	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy) {
		super.onScrollChanged(x, y, oldx, oldy);
	
		Log.d(tag, "  y:"+y+" oldy:" +oldy+"  getMeasuredHeight():"+getMeasuredHeight()+"  height:");
		// The listener is optional. With none set, scroll changes are only logged, and passing
		// null to the setter removes the current listener.
		if(scrollListener!=null)
			scrollListener.onScrollChanged(this, x, y, oldx, oldy);
	}
	
	 public void setScrollViewListener(ScrollViewListener scrollViewListener) {  
	        this.scrollListener = scrollViewListener;  
	    }
	 
}
