/*
 * Handles the reply to an education list fetch by parsing the JSON as EductionBean. On code 2016
 * it stores the raw JSON in the activity's cache and shows the parsed entries. On code 4020 it
 * sets the cache to an empty string and shows an empty list. Failures are only logged.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import com.google.gson.Gson;
import com.zalrevo.zuixinzhaopin.job.bean.EductionBean;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.util.Logger;
import app.util.ResultCallback;

class EducationLoadCallback
    implements ResultCallback
{
    
    final AddEducationActivity activity;
    
    EducationLoadCallback(AddEducationActivity activity)
    {
        this.activity = activity;
    }
    
    /**
     * 加载异常返回
     */
    @Override
    public void onFailure(Exception e)
    {
        Logger.logDebug("获取叫用户经历失败：" + e.toString());
    }
    
    /**
     * 返回数据调用
     */
    @Override
    public void onSuccess(String json)
    {
        Gson gson = new Gson();
        Type type = new EducationListTypeToken(this).getType();
        EductionBean bean = gson.fromJson(json, type);
        // Any code other than these two leaves both the cache and the list as they were.
        switch (bean.getResultCode())
        {
            case "2016":
                activity.educationCache.setEducation(json);
                activity.educationAdapter.setItems(bean.getData());
                break;
            case "4020":
                ArrayList<EductionBean.EductionData> data = new ArrayList<EductionBean.EductionData>();
                activity.educationCache.setEducation("");
                activity.educationAdapter.setItems(data);
                break;
        }
    }
}
