/*
 * TypeToken subclass whose getType() gives Gson the WorkLifeBean type for parsing the
 * work-experience list reply.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import com.google.gson.reflect.TypeToken;
import com.zalrevo.zuixinzhaopin.job.bean.WorkLifeBean;

/**
 * 工作经历界面
 * 文件描述:工作经历数据解析类型
 */
class WorkLifeListTypeToken
extends TypeToken<WorkLifeBean>
{
    final WorkLifeLoadCallback outer;
    
    WorkLifeListTypeToken(WorkLifeLoadCallback outer)
    {
        this.outer = outer;
    }
}
