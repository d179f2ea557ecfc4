/*
 * Gson TypeToken subclass whose getType() yields CollectItemBean; CollectLoadMoreCallback uses it
 * to parse load-more responses, and it keeps that callback.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import com.google.gson.reflect.TypeToken;
import com.zalrevo.zuixinzhaopin.job.bean.CollectItemBean;

class CollectLoadMoreTypeToken extends TypeToken<CollectItemBean> {

    final CollectLoadMoreCallback loadMoreCallback;

    CollectLoadMoreTypeToken(CollectLoadMoreCallback loadMoreCallback) {
        this.loadMoreCallback = loadMoreCallback;
    }
}
