/*
 * Handles the reply to saving a new work entry. Both paths dismiss the loading dialog, and
 * failures show a toast chosen by network reachability. Code 2019 shows the server's description,
 * reloads the list and swaps the form's scroll view out for the list layout. Any other code shows
 * the server's description and keeps the form open.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.view.View;

import com.google.gson.Gson;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.bean.ResultBean;

import app.util.NetworkUtils;
import app.util.ResultCallback;

/**
 * 工作经历界面
 * 文件描述:保存数据回调
 */
class WorkLifeSaveCallback
    implements ResultCallback
{
    
    final AddWorkLifeActivity activity;
    
    WorkLifeSaveCallback(AddWorkLifeActivity activity)
    {
        this.activity = activity;
    }
    
    /**
     * 添加工作经历异常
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
     * 添加工作经历成功
     */
    @Override
    public void onSuccess(String json)
    {
        activity.loadingDialog.dismiss();
        
        Gson gson = new Gson();
        ResultBean baseBean = gson.fromJson(json, ResultBean.class);
        switch (baseBean.getResultCode())
        {
            case "2019":
                MessageToast.showError(activity.context, baseBean.getResultDescription());
                activity.fetchWorkLife();
                activity.listLayout.setVisibility(View.VISIBLE);
                activity.scrollView.setVisibility(View.GONE);
                break;
            
            default:
                MessageToast.showError(activity.context, baseBean.getResultDescription());
                break;
        }
    }
}
