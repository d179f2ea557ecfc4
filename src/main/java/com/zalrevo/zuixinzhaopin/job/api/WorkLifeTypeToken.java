/*
 * Subclasses Gson's TypeToken so that getType yields WorkLifeBean for parsing, and keeps the
 * calling callback in parent.
 */
package com.zalrevo.zuixinzhaopin.job.api;

import com.google.gson.reflect.TypeToken;
import com.zalrevo.zuixinzhaopin.job.bean.WorkLifeBean;

class WorkLifeTypeToken extends TypeToken<WorkLifeBean> {
    final WorkExperienceCallback parent;

    WorkLifeTypeToken(WorkExperienceCallback parent) {
        this.parent = parent;

    }
}
