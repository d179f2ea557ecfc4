/*
 * Subclassing Gson's TypeToken lets getType() report ApplyListBean for the load-more callback's
 * parse.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import com.google.gson.reflect.TypeToken;
import com.zalrevo.zuixinzhaopin.boss.bean.ApplyListBean;

class SearchApplyLoadMoreTypeToken extends TypeToken<ApplyListBean> {

    final SearchApplyLoadMoreCallback callback;
    SearchApplyLoadMoreTypeToken(SearchApplyLoadMoreCallback callback){
        this.callback = callback;
    }
}
