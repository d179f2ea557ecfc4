/*
 * Reports the result of publishing a job. Both paths dismiss the loading dialog shown before the
 * request; only result code "2024" closes the screen, while other codes and failures show an error
 * and keep the form for another try.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import com.google.gson.Gson;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.bean.ResultBean;
import app.util.NetworkUtils;
import app.util.ResultCallback;

//发布职位
class PublishJobCallback implements ResultCallback
{

    final PublishJobAtivity activity ;

    PublishJobCallback(PublishJobAtivity ativity)
    {
        this.activity = ativity ;
    }

    @Override
    public void onFailure(Exception exception)
    {
        activity.loadingDialog.dismiss();
        // Network availability tells "no connection" apart from other failures.
        if(NetworkUtils.isNetworkAvailable(activity.context))
        {
            MessageToast.showError(activity.context,"发布职位出错");
        }
        else
        {
          MessageToast.showError(activity.context,"没有网络连接");
        }
    }

    @Override
    public void onSuccess(String json)
    {
        activity.loadingDialog.dismiss();
        Gson gson = new Gson();
        ResultBean bean = gson.fromJson(json,ResultBean.class);
        // Only "2024" is success; any other code leaves the form open with its input.
        switch (bean.getResultCode())
        {
            //发布招聘职位成功
            case "2024":
                MessageToast.showError(activity.context,"发布招聘职位成功");
                activity.finish();
                break ;

            default:
                MessageToast.showError(activity.context,"发布招聘职位出错");
                break;
        }
    }
}
