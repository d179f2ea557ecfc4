/*
 * Handles the result of a load-more request for the invited list. A failure shows a network or
 * data error; a success parses the JSON as RecruiterBean and acts on its result code. Either way
 * the layout's loading indicator is turned off at the end, so another page can be requested.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import com.google.gson.Gson;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.boss.bean.RecruiterBean;
import app.util.NetworkUtils;
import app.util.ResultCallback;

//加载更多
class InviteListLoadCallback implements ResultCallback
{

    final InviteListActivity activity ;

    InviteListLoadCallback(InviteListActivity activity)
    {
        this.activity = activity ;
    }

    @Override
    public void onFailure(Exception exception)
    {
        // Network availability tells "no connection" apart from a server or parse error.
        if(NetworkUtils.isNetworkAvailable(activity.context))
        {
            MessageToast.showError(activity.context,"获取数据发生错误");
        }
        else
        {
            MessageToast.showError(activity.context,"没有网络连接");
        }

        // Stops the load-more spinner on failure, the same as the success path does.
        activity.refreshLayout.setLoading(false);
    }

    @Override
    public void onSuccess(String json)
    {
        Gson gson = new Gson();
        RecruiterBean bean = gson.fromJson(json,new InviteListLoadTypeToken(this).getType());
        // Result codes are strings: "2000" has a page, "4002" means no more data, "4000" a server
        // error; any other code does nothing but stop loading.
        switch (bean.getResultCode())
        {
            //获取数据成功
            case "2000":
                // Appends so earlier pages stay; the adapter redraws itself.
                activity.adapter.appendItems(bean.getData());
                break ;

            //查询结束
            case "4002":
                MessageToast.showError(activity.context,"暂时没有更多数据了");
                break ;

            //出错
            case "4000":
                MessageToast.showError(activity.context,"获取数据出错");
                break ;

            default:
                break;
        }
        // Runs after every result code, so the loading state never stays on after a response.
        activity.refreshLayout.setLoading(false);
    }
}
