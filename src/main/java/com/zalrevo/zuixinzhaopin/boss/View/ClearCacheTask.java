/*
 * Runnable that ends a cache-clearing wait: when run, it dismisses the loading dialog it was
 * given, then shows a "cache cleared" toast on the fragment's activity.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import com.zalrevo.widget.LoadingDialog;
import com.zalrevo.widget.MessageToast;

//清理缓存
class ClearCacheTask implements Runnable
{
    final BossAccountFragment fragment ;
    final LoadingDialog dialog ;

    ClearCacheTask(BossAccountFragment fragment,LoadingDialog dialog)
    {
        this.fragment = fragment ;
        this.dialog = dialog ;
    }

    @Override
    public void run()
    {
        dialog.dismiss();
        MessageToast.showError(fragment.getActivity(),"清理缓存成功");
    }
}
