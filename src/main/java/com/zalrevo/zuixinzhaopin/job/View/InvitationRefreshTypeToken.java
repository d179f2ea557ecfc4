/*
 * Gson type token resolving to CollectItemBean, kept by InvitationRefreshCallback for parsing a
 * refresh reply.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import com.google.gson.reflect.TypeToken;
import com.zalrevo.zuixinzhaopin.job.bean.CollectItemBean;

class InvitationRefreshTypeToken extends TypeToken<CollectItemBean> {
    final InvitationRefreshCallback callback;

    InvitationRefreshTypeToken(InvitationRefreshCallback callback) {
        this.callback = callback;
    }
}
