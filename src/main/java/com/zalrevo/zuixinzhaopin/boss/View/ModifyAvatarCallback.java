/*
 * Reports the result of an avatar upload with a toast. Only result code "2010" counts as success;
 * any other code and any failure show an error, with "no network" picked when the device is
 * offline.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import com.google.gson.Gson;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.bean.ResultBean;
import app.util.NetworkUtils;
import app.util.ResultCallback;

//上传头像回调
class ModifyAvatarCallback implements ResultCallback
{

    final ModifyInfoActivity activity ;

    ModifyAvatarCallback(ModifyInfoActivity activity)
    {
        this.activity = activity ;
    }

    @Override
    public void onFailure(Exception exception)
    {
        // Network availability tells "no connection" apart from other failures.
        if(NetworkUtils.isNetworkAvailable(activity.context))
        {
            MessageToast.showError(activity.context,"修改头像出错");
        }
        else
        {
            MessageToast.showError(activity.context,"没有网络连接");
        }
    }

    @Override
    public void onSuccess(String json)
    {
        Gson gson = new Gson();
        ResultBean bean = gson.fromJson(json, ResultBean.class);
        // Every code except "2010" is treated as an error.
        switch (bean.getResultCode())
        {
            //修改头像成功
            case "2010":
                MessageToast.showInfo(activity.context,"修改头像成功");
                break ;

            default:
                MessageToast.showError(activity.context,"修改头像出错");
                break;
        }
    }
}
