/*
 * Single click handler for the work-experience screen that dispatches on the clicked view's id. It
 * closes the screen with a slide animation and opens the list popup for salary or a date picker
 * for start and end times. It also validates and saves the form, and toggles between the list
 * layout and the form's scroll view. The pickers report back through SalarySelectListener,
 * StartTimeListener and EndTimeListener, which reach the activity through this listener's activity
 * field.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.view.View;

import com.zalrevo.widget.DatePickerPopup;

import app.util.ViewUtils;

/**
 * 工作经历按钮
 * 
 */
class WorkLifeClickListener
    implements View.OnClickListener
{
    
    final AddWorkLifeActivity activity;
    
    WorkLifeClickListener(AddWorkLifeActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
        // 工作经历
            case com.zalrevo.zuixinzhaopin.R.id.jawl_return_bt:// 返回
                activity.finish();
                activity.overridePendingTransition(com.zalrevo.zuixinzhaopin.R.anim.from_left, com.zalrevo.zuixinzhaopin.R.anim.to_right);
                break;
            // 薪资待遇
            case com.zalrevo.zuixinzhaopin.R.id.jawl_salary_layout:
                // Hides the soft keyboard before the popup opens; the two date cases below do the
                // same.
                ViewUtils.hideKeyboard(activity);
                // The items and the listener are both set before show, so the popup lists the
                // salary ranges and reports the pick to SalarySelectListener.
                activity.listPopup.setItems(activity.formHelper.getSalaryRanges(), "薪资待遇");
                activity.listPopup.setOnItemSelectListener(new SalarySelectListener(this));
                activity.listPopup.show(view);
                break;
            
            // 开始时间
            case com.zalrevo.zuixinzhaopin.R.id.jawl_star_time_layout:
                ViewUtils.hideKeyboard(activity);
                // A new picker is built on each click, so no selection listener from an earlier
                // click carries over.
                DatePickerPopup startDatePicker = new DatePickerPopup(activity);
                startDatePicker.setDateSelectListener(new StartTimeListener(this));
                startDatePicker.showAtCenter(view);
                break;
            
            // 结束时间
            case com.zalrevo.zuixinzhaopin.R.id.jawl_end_time_layout:
                ViewUtils.hideKeyboard(activity);
                DatePickerPopup endDatePicker = new DatePickerPopup(activity);
                endDatePicker.setDateSelectListener(new EndTimeListener(this));
                endDatePicker.showAtCenter(view);
                break;
            
            // 保存
            case com.zalrevo.zuixinzhaopin.R.id.jawl_save_bt:
                // The loading dialog is shown only when validateForm passes; WorkLifeSaveCallback
                // dismisses it on both success and failure.
                if (activity.validateForm())
                {
                    activity.loadingDialog.show();
                    activity.saveWorkLife();
                }
                break;
            
            // 取消
            case com.zalrevo.zuixinzhaopin.R.id.jawl_cancel_bt:
                activity.listLayout.setVisibility(View.VISIBLE);
                activity.scrollView.setVisibility(View.GONE);
                break;
            
            // 添加工作经历
            case com.zalrevo.zuixinzhaopin.R.id.jawl_add_word_experience:
                activity.resetForm();
                activity.listLayout.setVisibility(View.GONE);
                activity.scrollView.setVisibility(View.VISIBLE);
                break;
            
            // 取消添加
            case com.zalrevo.zuixinzhaopin.R.id.jawl_cancel_add:
                activity.finish();
                // 添加界面切换动画
                activity.overridePendingTransition(com.zalrevo.zuixinzhaopin.R.anim.from_left, com.zalrevo.zuixinzhaopin.R.anim.to_right);
                break;
            
            default:
                break;
        }
    }
}
