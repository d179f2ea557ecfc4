/*
 * Runs on OK in the delete prompt and passes the click listener's stored experience id and row
 * position to the adapter's deleteExperience.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import com.zalrevo.widget.TipsCallback;

/**
 * 
 * 文件描述:对话提示框监听
 */
class WorkLifeDeleteConfirmListener
    implements TipsCallback
{
    
    final WorkLifeDeleteClickListener click;
    
    WorkLifeDeleteConfirmListener(WorkLifeDeleteClickListener click)
    {
        this.click = click;
    }
    
    @Override
    public void onConfirm()
    {
        click.adapter.deleteExperience(click.data.getExperienceId(), click.position);
    }
}
