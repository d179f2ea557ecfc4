package com.zalrevo.zuixinzhaopin.job.View;

import com.google.gson.reflect.TypeToken;
import com.zalrevo.zuixinzhaopin.job.bean.CollectItemBean;

/**
 * Subclassed so Gson gets CollectItemBean as the target type at runtime.
 */
class Tab1RefreshTypeToken extends TypeToken<CollectItemBean> {
    final Tab1RefreshCallback callback;

    Tab1RefreshTypeToken(Tab1RefreshCallback callback) {
        this.callback = callback;
    }
}
