/*
 * Caches the four text views of one experience row so ApplyExperienceAdapter can rebind a recycled
 * row from its tag.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.widget.TextView;

class ExperienceHolder {
    final ApplyExperienceAdapter adapter;
    TextView company;
    TextView description;
    TextView position;
    TextView timeRange;

    ExperienceHolder(ApplyExperienceAdapter adapter) {
        this.adapter = adapter;
    }
}
