/*
 * A TypeToken subclass that gives Gson ApplyListBean as the target type; it also holds the
 * callback that created it.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import com.google.gson.reflect.TypeToken;
import com.zalrevo.zuixinzhaopin.boss.bean.ApplyListBean;

class ApplyListTypeToken extends TypeToken<ApplyListBean> {

    final ApplyListCallback owner;

    ApplyListTypeToken(ApplyListCallback owner) {
        this.owner = owner;
    }
}
