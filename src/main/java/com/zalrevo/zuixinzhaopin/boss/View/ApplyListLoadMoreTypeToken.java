/*
 * Supplies the ApplyListBean runtime type that Gson uses to parse load-more replies. The owner
 * reference is only stored.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import com.google.gson.reflect.TypeToken;
import com.zalrevo.zuixinzhaopin.boss.bean.ApplyListBean;

class ApplyListLoadMoreTypeToken extends TypeToken<ApplyListBean> {
    final ApplyListLoadMoreCallback owner;

    ApplyListLoadMoreTypeToken(ApplyListLoadMoreCallback owner) {
        this.owner = owner;
    }
}
