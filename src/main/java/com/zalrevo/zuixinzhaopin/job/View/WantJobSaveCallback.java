/*
 * Handles the reply to saving the job-intention form. Both paths first dismiss the loading dialog,
 * and a failure shows a toast chosen by whether the network is reachable. On code 2023 it shows a
 * success toast, sets result 400 with isrefresh set to true, finishes the activity and plays the
 * from_left/to_right animation. Any other code shows a save-failed toast and leaves the screen
 * open.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.content.Intent;

import com.google.gson.Gson;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.bean.ResultBean;

import app.util.NetworkUtils;
import app.util.ResultCallback;

/**
 * 应聘意向界面
 * 文件描述:保存数据回调监听
 */
class WantJobSaveCallback
    implements ResultCallback
{
    
    final WantJobActivity activity;
    
    WantJobSaveCallback(WantJobActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onFailure(Exception paramException)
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
    
    @Override
    public void onSuccess(String json)
    {
        activity.loadingDialog.dismiss();
        
        Gson gson = new Gson();
        ResultBean baseBean = gson.fromJson(json, ResultBean.class);
        switch (baseBean.getResultCode())
        {
            case "2023":
                MessageToast.showError(activity.context, "求职意向保存成功");
                // 需要把请求成功返回给上一个界面刷新界面
                Intent intent = new Intent();
                intent.putExtra("isrefresh", true);
                activity.setResult(400, intent);
                // overridePendingTransition is called right after finish so that this closing uses
                // the from_left and to_right animations in place of the default one.
                activity.finish();
                // 添加界面切换动画
                activity.overridePendingTransition(com.zalrevo.zuixinzhaopin.R.anim.from_left, com.zalrevo.zuixinzhaopin.R.anim.to_right);
                break;
            default:
                MessageToast.showError(activity.context, "保存失败");
                break;
        }
        
    }
}
