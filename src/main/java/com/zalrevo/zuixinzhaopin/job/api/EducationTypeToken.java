/*
 * Captures EductionBean as a Gson TypeToken so EducationCallback can pass getType() to fromJson.
 * It also keeps the callback that created it.
 */
package com.zalrevo.zuixinzhaopin.job.api;

import com.google.gson.reflect.TypeToken;
import com.zalrevo.zuixinzhaopin.job.bean.EductionBean;

class EducationTypeToken extends TypeToken<EductionBean>{
    final EducationCallback callback;

    EducationTypeToken(EducationCallback callback) {

        this.callback=callback;
    }
}
