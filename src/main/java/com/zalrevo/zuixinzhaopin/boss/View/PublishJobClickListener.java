/*
 * Handles taps on the publish-job screen. Publish validates and submits; return closes. The
 * salary, address and place rows open pickers or an edit popup whose callbacks write the choice
 * back into the activity's fields.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.view.View;

import com.zalrevo.widget.EditPop;
import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.activity.SalaryPopupView;

//点击监听
class PublishJobClickListener implements View.OnClickListener
{
    final PublishJobAtivity activity ;

    PublishJobClickListener(PublishJobAtivity ativity)
    {
        this.activity = ativity ;
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            //发布职位
            case R.id.p_job_publish:
                // Nothing is sent when validation fails; PublishJobCallback dismisses the dialog
                // on both outcomes.
                if(activity.checkInput())
                {
                    activity.loadingDialog.show();
                    activity.publishJob();
                }
                break;

            //返回
            case R.id.p_job_return:
                // Closes without a result or transition animation.
                activity.finish();
                break;

            //薪资水平列表
            case R.id.p_job_salary_layout:
                // A new salary popup per tap; the callback gets it to read the chosen item and
                // dismiss it.
                SalaryPopupView salaryPopup = new SalaryPopupView(activity.context,"薪资水平");
                salaryPopup.setOnItemSelectListener(new SalaryPickCallback(this,salaryPopup));
                salaryPopup.show(view);
                break;

            //工作地点列表
            case R.id.p_job_address_layout:
                // The activity's address popup is reused, and its items are reset from optionLists
                // on every open; AddressPickCallback indexes the same list.
                activity.listPopup.setItems(activity.optionLists.getCities(),"工作地址");
                activity.listPopup.setOnItemSelectListener(new AddressPickCallback(this));
                activity.listPopup.show(view);
                break;

            case R.id.p_job_place_layout:
                // The popup starts from the current place text.
                String placeText = activity.placeText.getText().toString();
                EditPop editPop = new EditPop(activity,placeText,"职位描述");
                editPop.show(activity.getWindow().getDecorView());
                editPop.setSaveListener(new PlaceInputCallback(this));
                break;

            default:
                break;
        }
    }
}
