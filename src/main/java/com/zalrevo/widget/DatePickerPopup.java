/*
 * Builds a focusable PopupWindow holding a date picker and an OK button at construction time, and
 * shows it centered on demand. DatePickerOkListener closes the popup and delivers the date string
 * to the registered DateSelectListener. Callers construct it with an Activity, optionally chain
 * setDateSelectListener, then call showAtCenter with a view attached to the window.
 */
package com.zalrevo.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalrevo.zuixinzhaopin.R;

/**
 * Popup with a date picker; the OK button reports the chosen date as year-month-day.
 */

public class DatePickerPopup {
    //  PopupWindow
    PopupWindow popupWindow;
    /**
     * May stay null, in which case OK only closes the popup.
     */
    public DateSelectListener dateListener;

    DatePicker datePicker;
    private View popupView;
    private Activity activity;

    public DatePickerPopup setDateSelectListener(DateSelectListener dateSelectListener) {
        this.dateListener=dateSelectListener;
        return this;
    }

    /**
     * initView can use okClickListener here because instance field initializers run before the
     * constructor body, whatever their position in the class.
     */
    public DatePickerPopup(Activity activity){
        this.activity=activity;
        initView();
    }
    /**
     * 加载式图
     */
    public void initView() {
        final LayoutInflater inflater =LayoutInflater.from(activity);
        popupView =inflater.inflate(R.layout.select_time_layout,null);
        datePicker=popupView.findViewById(R.id.stime_datePickerEnd);
        okButton=popupView.findViewById(R.id.stime_ok_bt);
        popupWindow=new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams. WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setTouchable(true);
        // Focusable plus outside-touchable lets the back key or a tap outside close the popup.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        okButton.setOnClickListener(okClickListener);
    }
    /**
     * 确定按钮
     */
    public View.OnClickListener okClickListener=new DatePickerOkListener(this);

    private TextView okButton;

    /**
     * 设置显示在屏幕中央
     *
     * @param parent
     */
    public void showAtCenter(View parent) {
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
