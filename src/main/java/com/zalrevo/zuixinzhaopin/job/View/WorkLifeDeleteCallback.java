/*
 * Handles the reply to a work-experience delete. A failure shows a toast that depends on whether
 * the network is reachable. Code 2021 shows a success toast and reloads the list through the
 * activity, and any other code is dropped without a message.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import com.google.gson.Gson;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.bean.ResultBean;

import app.util.NetworkUtils;
import app.util.ResultCallback;

class WorkLifeDeleteCallback
    implements ResultCallback
{
    
    final WorkLifeAdapter adapter;
    
    WorkLifeDeleteCallback(WorkLifeAdapter adapter)
    {
        this.adapter = adapter;
    }
    
    @Override
    public void onFailure(Exception e)
    {
        if (NetworkUtils.isNetworkAvailable(adapter.context))
        {
            MessageToast.showError(adapter.context, "获取数据发生错误");
        }
        else
        {
            MessageToast.showError(adapter.context, "没有网络连接");
        }
    }
    
    @Override
    public void onSuccess(String json)
    {
        Gson gson = new Gson();
        
        ResultBean baseBean = gson.fromJson(json, ResultBean.class);
        switch (baseBean.getResultCode())
        {
            case "2021": // 删除工作经历成功
                MessageToast.showError(adapter.context, "删除工作经历成功");
                adapter.activity.fetchWorkLife();
                break;
            
            default:
                break;
        }
        
    }
}
