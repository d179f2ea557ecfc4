package com.zalrevo.zuixinzhaopin.job.View;

import com.google.gson.reflect.TypeToken;
import com.zalrevo.zuixinzhaopin.job.bean.CollectItemBean;

/**
 * Subclassed so Gson gets CollectItemBean as the target type at runtime.
 */
class DeliverListTypeToken2 extends TypeToken<CollectItemBean> {
    final DeliverListCallback callback;

    DeliverListTypeToken2(DeliverListCallback callback) {
        this.callback = callback;
    }
}
