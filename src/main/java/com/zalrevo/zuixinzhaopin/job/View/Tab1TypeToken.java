package com.zalrevo.zuixinzhaopin.job.View;

import com.google.gson.reflect.TypeToken;
import com.zalrevo.zuixinzhaopin.job.bean.CollectItemBean;

/**
 * Subclassed so Gson gets CollectItemBean as the target type at runtime.
 */
class Tab1TypeToken extends TypeToken<CollectItemBean> {
    final Tab1LoadCallback callback;

    Tab1TypeToken(Tab1LoadCallback callback) {
        this.callback = callback;
    }
}
