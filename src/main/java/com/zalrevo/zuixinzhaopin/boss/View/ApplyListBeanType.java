package com.zalrevo.zuixinzhaopin.boss.View;

import com.google.gson.reflect.TypeToken;
import com.zalrevo.zuixinzhaopin.boss.bean.ApplyListBean;

/**
 * Gson Type for ApplyListBean, used when parsing the application list.
 */
class ApplyListBeanType extends TypeToken<ApplyListBean> {
    final ApplyListLoadMoreCallback owner;

    ApplyListBeanType(ApplyListLoadMoreCallback owner) {
        this.owner = owner;
    }
}
