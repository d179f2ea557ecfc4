/*
 * EditText that binds an EmojiInputWatcher to itself in both constructors and prepares a stroke
 * Paint. The Paint's colour is a fixed grey value or the font_color_666666 resource, depending on
 * which constructor runs.
 */
package com.zalrevo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

import app.util.EmojiInputWatcher;

import com.zalrevo.zuixinzhaopin.R;

public class LineEditText extends EditText {
	private Paint paint;

	public LineEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		new EmojiInputWatcher(context).bind(this);

		paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(0Xffd4d4d4);
	}

	public LineEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		new EmojiInputWatcher(context).bind(this);
		paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(context.getResources().getColor(R.color.font_color_666666));
	}

	/**
	 * Drawing is left entirely to EditText.
	 */
	@Override
	public void onDraw(Canvas canvas) {

		super.onDraw(canvas);

	}
}
