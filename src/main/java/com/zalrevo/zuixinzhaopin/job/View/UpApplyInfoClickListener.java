/*
 * Sends clicks on the apply-info edit screen to an action chosen by view id. Some clicks open
 * popups that write the choice back through small listener classes. Others start further screens,
 * and the save button checks the input before it submits. Those listener classes reach the
 * activity through this object's activity field.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.content.Intent;
import android.view.View;

import app.util.ViewUtils;
import com.zalrevo.widget.DatePickerPopup;
import com.zalrevo.widget.EditPop;
import com.zalrevo.zuixinzhaopin.R;

class UpApplyInfoClickListener implements View.OnClickListener {

    final UpApplyInfoActivity activity;
	
	UpApplyInfoClickListener(UpApplyInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.jrmi_head:
			activity.pickPicture();
			break;
		case R.id.jrmi_return:
			// The return button sets result 400 with isrefresh=true before finishing, the same
			// result a successful save sends.
			Intent resultIntent = new Intent();
			resultIntent.putExtra("isrefresh", true);
			activity.setResult(400, resultIntent);
			
            activity.finish();
            // The transition override comes right after finish so it replaces the closing
            // animation.
            activity.overridePendingTransition(R.anim.from_left, R.anim.to_right);
            break;
		case R.id.jrmi_save_bt:
			// The loading dialog is shown only when validation passes. The submit callbacks
			// dismiss it again.
			if(activity.validateInput())
			{
				activity.loadingDialog.show();
				activity.submitInfo();
			}
			break;
		case R.id.jrmi_want_job_layout:
			Intent intent = new Intent(activity,WantJobActivity.class);
			activity.startActivityForResult(intent, 400);
			activity.overridePendingTransition(R.anim.from_right, R.anim.to_left);
			break;
		case R.id.jrmi_evaluation:
			
			// The popup opens with the current intro text, placeholder included, so an edit
			// continues from what is shown.
			EditPop editPop = new EditPop(
					activity, activity.introText.getText().toString(), "自我评价");
			editPop.show(activity.getWindow().getDecorView());
			editPop.setSaveListener(new SelfEvaluationListener(this));
			break;
		case R.id.jrmi_highest_degree:
			ViewUtils.hideKeyboard(activity);
			
			// listPopup is shared by several fields, so its items, title and listener are set
			// again before each show.
			activity.listPopup.setItems(activity.optionLists.getEducationLevels(),"学历"); 
			activity.listPopup.setOnItemSelectListener(new DegreeSelectListener(this));
			activity.listPopup.show(view);
			
			break;
		case R.id.jrmi_working_life:
			ViewUtils.hideKeyboard(activity);
			
			activity.listPopup.setItems(activity.optionLists.getWorkExperience(),"工作年限"); 
			activity.listPopup.setOnItemSelectListener(new WorkingLifeSelectListener(this));
			activity.listPopup.show(view);
			
			break;
		// Unlike the degree and working-life cases, this case does not hide the keyboard first.
		case R.id.jrmi_domicile:
			
			activity.listPopup.setItems(activity.optionLists.getCities(),"居住地址"); 
			activity.listPopup.setOnItemSelectListener(new DomicileSelectListener(this));
			activity.listPopup.show(view);
			break;
		case R.id.jrmi_birthday:
			ViewUtils.hideKeyboard(activity);
			
			// A new date popup is built on each click, so its listener is fresh every time.
			DatePickerPopup datePickerPopup = new DatePickerPopup(activity);
			datePickerPopup.setDateSelectListener(new BirthdaySelectListener(this));
			datePickerPopup.showAtCenter(view);
			break;
		case R.id.jrmi_study_history:
			// The education and work history screens are started without asking for a result.
			Intent educationIntent = new Intent(activity,AddEducationActivity.class);
			activity.startActivity(educationIntent);
			activity.overridePendingTransition(R.anim.from_right, R.anim.to_left);
			break;
		case R.id.jrmi_work_history:
			Intent workLifeIntent = new Intent(activity,AddWorkLifeActivity.class);
			activity.startActivity(workLifeIntent);
			activity.overridePendingTransition(R.anim.from_right, R.anim.to_left);
			break;
		}
	}
}
