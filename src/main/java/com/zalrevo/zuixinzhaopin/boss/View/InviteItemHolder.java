/*
 * Holds the six row views looked up once when an invite row is inflated, so a recycled row reuses
 * them instead of searching again.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.widget.TextView;

import com.zalrevo.widget.RoundImageView;

//InviteListAdapter Holder
class InviteItemHolder
{
    RoundImageView avatarView ;
    TextView nameView ;
    TextView infoView ;
    TextView timeView ;
    TextView salaryView ;
    TextView jobView ;

    final InviteListAdapter adapter ;

    InviteItemHolder(InviteListAdapter adapter)
    {
        this.adapter = adapter ;
    }
}
