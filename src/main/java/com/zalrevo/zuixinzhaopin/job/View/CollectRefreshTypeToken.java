/*
 * Gson TypeToken subclass whose getType() yields CollectItemBean; CollectRefreshCallback uses it
 * to parse refresh responses, and it keeps that callback.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import com.google.gson.reflect.TypeToken;
import com.zalrevo.zuixinzhaopin.job.bean.CollectItemBean;

class CollectRefreshTypeToken extends TypeToken<CollectItemBean> {

    final CollectRefreshCallback refreshCallback;

    CollectRefreshTypeToken(CollectRefreshCallback refreshCallback) {
        this.refreshCallback = refreshCallback;
    }
}
