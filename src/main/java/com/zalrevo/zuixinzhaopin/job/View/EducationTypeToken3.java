package com.zalrevo.zuixinzhaopin.job.View;

import com.google.gson.reflect.TypeToken;
import com.zalrevo.zuixinzhaopin.job.bean.EductionBean;

/**
 * Its getType() gives EductionBean as the Gson target; outer is only stored.
 */
class EducationTypeToken3
    extends TypeToken<EductionBean>
{
    
    final EducationLoadCallback outer;
    
    EducationTypeToken3(EducationLoadCallback educationLoadCallback)
    {
        this.outer = educationLoadCallback;
    }
}
