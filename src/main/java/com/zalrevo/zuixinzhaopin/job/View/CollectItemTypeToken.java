/*
 * Gson TypeToken subclass whose getType() yields CollectItemBean; it keeps a reference to the
 * CollectListActivity that created it.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import com.google.gson.reflect.TypeToken;
import com.zalrevo.zuixinzhaopin.job.bean.CollectItemBean;

class CollectItemTypeToken extends TypeToken<CollectItemBean> {

    final CollectListActivity activity;

    CollectItemTypeToken(CollectListActivity activity) {
        this.activity = activity;
    }
}
