/*
 * RelativeLayout that stays square. onMeasure takes the width from the parent's width spec and
 * passes that width as an exact spec for both dimensions. For example, a 300px-wide slot gives a
 * 300 by 300 layout, whatever height was offered.
 */
package com.zalrevo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RectRelativeLayout extends RelativeLayout {

	public RectRelativeLayout(Context context) {
		super(context);
	}

	public RectRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RectRelativeLayout(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0,widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));  
        int childWidthSize = getMeasuredWidth();  
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize,  
                MeasureSpec.EXACTLY);  
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);  
		
	}

}
