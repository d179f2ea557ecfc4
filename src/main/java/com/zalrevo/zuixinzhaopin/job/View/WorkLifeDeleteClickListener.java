/*
 * Binds one work entry and its row position to the delete button. A click opens a confirm dialog,
 * and only its OK callback, WorkLifeDeleteConfirmListener, reads these fields back to delete the
 * entry.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.view.View;

import com.zalrevo.widget.TipsDialog;
import com.zalrevo.zuixinzhaopin.job.bean.WorkLifeBean;

/**
 * 
 * 文件描述:删除工作经历监听
 */
class WorkLifeDeleteClickListener
    implements View.OnClickListener
{
    
    final WorkLifeAdapter adapter;
    
    final WorkLifeBean.WorkData data;
    
    final int position;
    
    WorkLifeDeleteClickListener(WorkLifeAdapter adapter, WorkLifeBean.WorkData data, int position)
    {
        this.adapter = adapter;
        this.data = data;
        this.position = position;
    }
    
    @Override
    public void onClick(View view)
    {
        TipsDialog dialog = new TipsDialog(adapter.activity, "是否删除", true);
        dialog.setOkCallback(new WorkLifeDeleteConfirmListener(this));
    }
}
