/*
 * Subclass of Gson's TypeToken, so that getType() yields the EductionBean type used to parse the
 * education list reply.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import com.google.gson.reflect.TypeToken;
import com.zalrevo.zuixinzhaopin.job.bean.EductionBean;

class EducationListTypeToken
    extends TypeToken<EductionBean>
{
    
    final EducationLoadCallback outer;
    
    EducationListTypeToken(EducationLoadCallback educationLoadCallback)
    {
        this.outer = educationLoadCallback;
    }
}
