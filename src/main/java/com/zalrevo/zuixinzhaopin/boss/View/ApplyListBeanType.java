package com.zalrevo.zuixinzhaopin.boss.View;

import com.google.gson.reflect.TypeToken;
import com.zalrevo.zuixinzhaopin.boss.bean.ApplyListBean;

/**
 * Gson Type for ApplyListBean, used when parsing the application list.
 */
class ApplyListBeanType extends TypeToken<ApplyListBean> {
    final ApplyListRefreshCallback owner;

    ApplyListBeanType(ApplyListRefreshCallback owner) {
        this.owner = owner;
    }
}
