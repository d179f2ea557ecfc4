/*
 * Wraps ApplyDetailBean in a Gson TypeToken so its full type can be handed to a JSON parser, and
 * keeps the creating ApplyDetailActivity.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import com.google.gson.reflect.TypeToken;
import com.zalrevo.zuixinzhaopin.boss.bean.ApplyDetailBean;

class ApplyDetailTypeToken extends TypeToken<ApplyDetailBean>
{
    final ApplyDetailActivity activity ;

    ApplyDetailTypeToken(ApplyDetailActivity activity)
    {
        this.activity = activity ;
    }
}
