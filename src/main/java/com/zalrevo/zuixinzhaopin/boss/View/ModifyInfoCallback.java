/*
 * Handles the reply to saving the modify-info form. Both paths dismiss the loading dialog shown
 * before submitting. On "2004" it returns result 400 with "isrefresh", marks the profile complete,
 * stores the raw JSON as company info, and closes; other codes keep the form open.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.content.Intent;

import com.google.gson.Gson;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.bean.ResultBean;
import app.util.NetworkUtils;
import app.util.ResultCallback;

//修改个人信息回调
class ModifyInfoCallback implements ResultCallback
{

    final ModifyInfoActivity activity ;

    ModifyInfoCallback(ModifyInfoActivity activity)
    {
        this.activity = activity ;
    }

    @Override
    public void onFailure(Exception exception)
    {
        // Dismissed first so the dialog shown before submitting closes whatever the outcome.
        activity.loadingDialog.dismiss();
        if(NetworkUtils.isNetworkAvailable(activity.context))
        {
            MessageToast.showError(activity.context,"修改信息失败");
        }
        else
        {
            MessageToast.showError(activity.context,"没有网络连接");
        }
    }

    @Override
    public void onSuccess(String json)
    {
        activity.loadingDialog.dismiss();
        Gson gson = new Gson();
        ResultBean bean = gson.fromJson(json, ResultBean.class);
        switch (bean.getResultCode())
        {
            //修改信息成功
            case "2004":
                Intent intent = new Intent();
                intent.putExtra("isrefresh",true);
                // Code 400 matches the request code MenuClickListener used to open this screen.
                activity.setResult(400,intent);
                MessageToast.showError(activity.context,"修改信息成功");
                activity.loginPrefs.setInfoComplete(true);
                // The whole response JSON, not the form fields, is saved as the company info.
                activity.loginPrefs.setCompanyInfo(json);
                activity.finish();
                activity.overridePendingTransition(R.anim.from_left,R.anim.to_right);
                break ;

            default:
                // The screen stays open so the user can fix and resubmit.
                MessageToast.showError(activity.context,"修改信息出错");
                break;
        }
    }
}
