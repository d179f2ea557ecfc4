/*
 * Handles the reply to a work-experience list fetch by parsing the JSON as WorkLifeBean. On code
 * 2020 it caches the raw JSON and shows the parsed entries. On code 4020 it caches an empty string
 * and shows an empty list. Other codes, and failures, change nothing.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import com.google.gson.Gson;
import com.zalrevo.zuixinzhaopin.job.bean.WorkLifeBean;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.util.ResultCallback;

class WorkLifeLoadCallback
    implements ResultCallback
{
    
    final AddWorkLifeActivity activity;
    
    WorkLifeLoadCallback(AddWorkLifeActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onFailure(Exception e)
    {
        
    }
    
    /**
     * 获取工作经历成功调用
     */
    @Override
    public void onSuccess(String json)
    {
        Gson gson = new Gson();
        Type type = new WorkLifeListTypeToken(this).getType();
        WorkLifeBean bean = gson.fromJson(json, type);
        
        switch (bean.getResultCode())
        {
            case "2020":
                activity.workLifeCache.setWorkLife(json);
                activity.workLifeAdapter.setItems(bean.getData());
                break;
            
            case "4020": // 清空列表
                activity.workLifeCache.setWorkLife("");
                ArrayList<WorkLifeBean.WorkData> data = new ArrayList<WorkLifeBean.WorkData>();
                activity.workLifeAdapter.setItems(data);
                break;
            default:
                break;
        }
    }
}
