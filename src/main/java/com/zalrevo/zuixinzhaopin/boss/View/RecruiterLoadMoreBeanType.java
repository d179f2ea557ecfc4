/*
 * Gives Gson the RecruiterBean runtime type for parsing load-more replies. The owning callback is
 * only stored.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import com.google.gson.reflect.TypeToken;
import com.zalrevo.zuixinzhaopin.boss.bean.RecruiterBean;

class RecruiterLoadMoreBeanType extends TypeToken<RecruiterBean> {
    final RecruiterLoadMoreCallback owner;

    RecruiterLoadMoreBeanType(RecruiterLoadMoreCallback owner) {
        this.owner = owner;
    }
}
