/*
 * Subclassing Gson's TypeToken lets getType() report ApplyListBean for the refresh callback's
 * parse.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import com.google.gson.reflect.TypeToken;
import com.zalrevo.zuixinzhaopin.boss.bean.ApplyListBean;

class SearchApplyRefreshTypeToken extends TypeToken<ApplyListBean> {

    final SearchApplyRefreshCallback callback;

    SearchApplyRefreshTypeToken(SearchApplyRefreshCallback callback){
        this.callback = callback;
    }
}
