/*
 * Gson TypeToken for RecruiterBean used by the refresh callback, keeping a reference to that
 * callback.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import com.google.gson.reflect.TypeToken;
import com.zalrevo.zuixinzhaopin.boss.bean.RecruiterBean;

class InviteListRefreshTypeToken extends TypeToken<RecruiterBean>
{
    final InviteListRefreshCallback callback ;

    InviteListRefreshTypeToken(InviteListRefreshCallback callback)
    {
        this.callback = callback ;
    }
}
