/*
 * Gives Gson the RecruiterBean runtime type for parsing refresh replies. The owning callback is
 * only stored.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import com.google.gson.reflect.TypeToken;
import com.zalrevo.zuixinzhaopin.boss.bean.RecruiterBean;

class RecruiterBeanType extends TypeToken<RecruiterBean> {
    final RecruiterRefreshCallback owner;

    RecruiterBeanType(RecruiterRefreshCallback owner) {
        this.owner = owner;
    }
}
