/*
 * Caches the five text views of one education row, so getView can rebind a recycled row without
 * repeating the findViewById lookups.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.widget.TextView;

/**
 * 教育经历适配器
 * 文件描述:用于列表显示
 */
class EducationViewHolder
{
    
    final EducationAdapter adapter;
    
    TextView degree;
    
    TextView deleteButton;
    
    TextView major;
    
    TextView schoolName;
    
    TextView time;
    
    EducationViewHolder(EducationAdapter adapter)
    {
        this.adapter = adapter;
    }
    
}
