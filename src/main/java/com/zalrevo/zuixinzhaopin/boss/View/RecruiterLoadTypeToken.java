package com.zalrevo.zuixinzhaopin.boss.View;

import com.google.gson.reflect.TypeToken;
import com.zalrevo.zuixinzhaopin.boss.bean.RecruiterBean;

/**
 * Subclassing TypeToken fixes RecruiterBean as the type Gson reads through getType(); the callback
 * field plays no part in that.
 */
class RecruiterLoadTypeToken extends TypeToken<RecruiterBean>
{
    final InviteListLoadCallback callback ;

    RecruiterLoadTypeToken(InviteListLoadCallback callback)
    {
        this.callback = callback;
    }
}
