/*
 * Binds one education entry to its row's delete button. A click opens a confirm dialog, and only
 * that dialog's OK callback reads the adapter and entry back from this listener to delete it.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.view.View;

import com.zalrevo.widget.TipsDialog;
import com.zalrevo.zuixinzhaopin.job.bean.EductionBean;

/**
 * 教育经历页面
 * 文件描述:用于删除教育经历按钮监听
 */
class EducationDeleteClickListener
    implements View.OnClickListener
{
    
    final EducationAdapter adapter;
    
    final EductionBean.EductionData data;
    
    EducationDeleteClickListener(EducationAdapter adapter, EductionBean.EductionData data)
    {
        this.adapter = adapter;
        this.data = data;
    }
    
    /**
     * 删除按钮提示触发
     */
    @Override
    public void onClick(View view)
    {
        TipsDialog dialog = new TipsDialog(adapter.activity, "是否删除", true);
        dialog.setOkCallback(new DeleteConfirmListener(this));
    }
}
