/*
 * Gson TypeToken subclass whose getType() yields EductionBean; it keeps a reference to the
 * AddEducationActivity that created it.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import com.google.gson.reflect.TypeToken;
import com.zalrevo.zuixinzhaopin.job.bean.EductionBean;

class EducationTypeToken extends TypeToken<EductionBean> {

    final AddEducationActivity activity;

    EducationTypeToken(AddEducationActivity activity) {
        this.activity = activity;
    }
}
