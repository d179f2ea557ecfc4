/*
 * Handles the reply to saving a new education entry. Both outcomes first dismiss the loading
 * dialog, and a failure shows a toast chosen by network reachability. On code 2015 it shows the
 * server's description, hides the form's scroll view, shows the list layout again and reloads the
 * list.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.view.View;

import com.google.gson.Gson;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.bean.ResultBean;

import app.util.NetworkUtils;
import app.util.ResultCallback;

class EducationSaveCallback
    implements ResultCallback
{
    
    final AddEducationActivity activity;
    
    EducationSaveCallback(AddEducationActivity activity)
    {
        this.activity = activity;
    }
    
    /**
     * 获取保存教育经历回调失败：
     */
    @Override
    public void onFailure(Exception e)
    {
        activity.loadingDialog.dismiss();
        if (NetworkUtils.isNetworkAvailable(activity.context))
        {
            MessageToast.showError(activity.context, "获取数据发生错误");
        }
        else
        {
            MessageToast.showError(activity.context, "没有网络连接");
        }
    }
    
    /**
     * 获取保存教育经历回调：
     */
    @Override
    public void onSuccess(String json)
    {
        activity.loadingDialog.dismiss();
        Gson gson = new Gson();
        ResultBean baseBean = gson.fromJson(json, ResultBean.class);
        // On any other code the loading dialog is already gone, but the form stays visible and no
        // message is shown.
        switch (baseBean.getResultCode())
        {
            case "2015": // 增加教育经历
                MessageToast.showError(activity.context, baseBean.getResultDescription());
                activity.scrollView.setVisibility(View.GONE);
                activity.listLayout.setVisibility(View.VISIBLE);
                activity.fetchEducation();
                break;
            
            default:
                break;
        }
    }
}
