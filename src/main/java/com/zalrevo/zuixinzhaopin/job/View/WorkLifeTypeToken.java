/*
 * Gson type token for WorkLifeBean that keeps the AddWorkLifeActivity which creates it.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import com.google.gson.reflect.TypeToken;
import com.zalrevo.zuixinzhaopin.job.bean.WorkLifeBean;

class WorkLifeTypeToken
    extends TypeToken<WorkLifeBean>
{
    
    final AddWorkLifeActivity activity;
    
    WorkLifeTypeToken(AddWorkLifeActivity activity)
    {
        super();
        this.activity = activity;
    }
}
