package com.zalrevo.zuixinzhaopin.boss.View;

import com.google.gson.reflect.TypeToken;
import com.zalrevo.zuixinzhaopin.boss.bean.RecruiterBean;

/**
 * Subclassing TypeToken fixes RecruiterBean as the type Gson reads through getType(); the callback
 * field plays no part in that.
 */
class RecruiterRefreshTypeToken extends TypeToken<RecruiterBean>
{
    final InviteListRefreshCallback callback ;

    RecruiterRefreshTypeToken(InviteListRefreshCallback callback)
    {
        this.callback = callback ;
    }
}
