/*
 * Runs when the delete prompt is confirmed: it takes the education entry held by the click
 * listener and asks the adapter to delete it by its id.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import com.zalrevo.widget.TipsCallback;

class DeleteConfirmListener
    implements TipsCallback
{
    
    final EducationDeleteClickListener click;
    
    DeleteConfirmListener(EducationDeleteClickListener click)
    {
        this.click = click;
    }
    
    /**
     * 点击确认删除提示
     */
    @Override
    public void onConfirm()
    {
        click.adapter.deleteEducation(click.data.getEducationId());
    }
}
