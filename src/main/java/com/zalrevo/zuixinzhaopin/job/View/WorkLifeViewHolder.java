/*
 * Holds the five text views of one work row, so getView can rebind a reused row without calling
 * findViewById again.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.widget.TextView;

class WorkLifeViewHolder
{
    
    final WorkLifeAdapter adapter;
    
    TextView deleteButton;
    
    TextView position;
    
    TextView salary;
    
    TextView company;
    
    TextView time;
    
    WorkLifeViewHolder(WorkLifeAdapter adapter)
    {
        this.adapter = adapter;
    }
}
