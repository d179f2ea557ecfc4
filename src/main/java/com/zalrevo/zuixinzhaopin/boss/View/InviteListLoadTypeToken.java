/*
 * Gson TypeToken for RecruiterBean used by the load-more callback, keeping a reference to that
 * callback.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import com.google.gson.reflect.TypeToken;
import com.zalrevo.zuixinzhaopin.boss.bean.RecruiterBean;

class InviteListLoadTypeToken extends TypeToken<RecruiterBean>
{
    final InviteListLoadCallback callback ;

    InviteListLoadTypeToken(InviteListLoadCallback callback)
    {
        this.callback = callback;
    }
}
