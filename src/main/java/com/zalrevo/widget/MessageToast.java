/*
 * Static banner toast near the top of the screen. The first showInfo or showError call builds one
 * shared toast: a full-width 40dp bar with centred white text. Later calls reuse it and change
 * only the bar colour (blue for info, red for error) and the text. Each show removes any pending
 * ToastCanceler and posts a new one for one second later, so only the latest message sets when the
 * toast is cancelled.
 */
package com.zalrevo.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.util.DisplayUtils;

import com.zalrevo.zuixinzhaopin.R;

public class MessageToast {

	
	/**
	 * new Handler() binds to the looper of the thread that first uses this class, normally the
	 * main thread.
	 */
	private static Handler handler = new Handler();
	private static Runnable dismissTask = new ToastCanceler();
	public static TextView messageView;
	public static RelativeLayout background;
	public static Toast toast;


	
	public static void initToast(Context context){
		
		  toast = new Toast(context);
		  // Placed 55dp below the top edge and centred horizontally.
		  toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, DisplayUtils.dpToPx(context, 55));
		  toast.setDuration(Toast.LENGTH_LONG);
		  
		  background=new RelativeLayout(context);
		  RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(DisplayUtils.getScreenWidth(context),DisplayUtils.dpToPx(context, 40));
		  background.setLayoutParams(lp); 
		  

		  background.setBackgroundColor(context.getResources().getColor(R.color.red));
		  
		  messageView = new TextView(context);
		  messageView.setGravity(Gravity.CENTER);
		  lp=new RelativeLayout.LayoutParams(DisplayUtils.getScreenWidth(context),DisplayUtils.dpToPx(context, 40));
		  lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		  messageView.setLayoutParams(lp);
		  messageView.setTextColor(Color.WHITE);
		
		  background.addView(messageView);
		  
		  toast.setView(background);
	}
	
	
	public static void showInfo(Context context,String message){
		
		  handler.removeCallbacks(dismissTask);
		  if(toast==null)
			  initToast(context);
		  background.setBackgroundColor(context.getResources().getColor(R.color.main_blue_color));
		  showMessage(message);
		  handler.postDelayed(dismissTask, 1000);
	}
	
	/**
	 * Requires that initToast has run; showInfo and showError make sure it has.
	 */
	public static void showMessage(String message) {
		messageView.setText(message);
		toast.show();

	}
	
	
	public static void showError(Context context,String message){
		
		  handler.removeCallbacks(dismissTask);
		  if(toast==null)
			  initToast(context);
		  background.setBackgroundColor(context.getResources().getColor(R.color.red));
		  showMessage(message);
		  handler.postDelayed(dismissTask, 1000);
	}
	
}
