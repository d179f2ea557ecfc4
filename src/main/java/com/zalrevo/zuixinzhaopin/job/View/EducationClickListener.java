/*
 * Routes each click on the add-education screen by view id. Return and cancel close the activity,
 * the degree row opens a list of education levels, and the two time rows open date pickers. Save
 * validates and then submits, and two buttons switch between the education list and the entry
 * form.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.view.View;

import app.util.ViewUtils;
import com.zalrevo.widget.DatePickerPopup;
import com.zalrevo.zuixinzhaopin.R;

class EducationClickListener implements View.OnClickListener {
    final AddEducationActivity activity;

    EducationClickListener(AddEducationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.adl_return_bt:
            case R.id.ael_add_cancel:
                activity.finish();
                activity.overridePendingTransition(R.anim.from_left, R.anim.to_right);
                break;
            case R.id.ael_degree_layout: {
                // The keyboard is hidden before each popup opens so it doesn't cover the picker.
                ViewUtils.hideKeyboard(activity);
                activity.listPopup.setItems(activity.formHelper.getEducationLevels(), "学历");
                // The popup belongs to the activity and is reused, so its items and listener are
                // replaced each time it opens.
                activity.listPopup.setOnItemSelectListener(new EducationDegreeSelectListener(this));
                activity.listPopup.show(v);
                break;
            }
            case R.id.ael_star_time_layout:
                //选择起止年月日
            {
                ViewUtils.hideKeyboard(activity);
                // A new picker each time; the start and end rows differ only in which listener
                // receives the chosen date.
                DatePickerPopup datePopup = new DatePickerPopup(activity);
                datePopup.setDateSelectListener(new EducationStartTimeListener(this));
                datePopup.showAtCenter(v);
            }
            break;
            case R.id.ael_end_time_layout:
                //选择起止年月日
            {
                ViewUtils.hideKeyboard(activity);
                DatePickerPopup datePopup = new DatePickerPopup(activity);
                datePopup.setDateSelectListener(new EducationEndTimeListener(this));
                datePopup.showAtCenter(v);
            }
            break;
            case R.id.ael_save_bt:
                if (activity.validateForm()) {
                    // The dialog is shown only after validation passes, so an invalid form never
                    // shows it.
                    activity.loadingDialog.show();
                    activity.saveEducation();
                }
                break;
            case R.id.ael_cancel_bt:
                //返回列表
                activity.scrollView.setVisibility(View.GONE);
                activity.listLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.ael_add_education:
                //添加背景
                activity.resetForm();
                activity.scrollView.setVisibility(View.VISIBLE);
                activity.listLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
