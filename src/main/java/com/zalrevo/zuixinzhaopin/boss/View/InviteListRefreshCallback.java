/*
 * Handles the result of a pull-to-refresh on the invited list. On result code "2000" it hides the
 * no-data image and replaces the adapter's list with the new data; "4002" and "4000" show messages
 * and leave the list as it was. Failure shows a network or data error, and every path ends by
 * turning off the refresh spinner.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.view.View;

import com.google.gson.Gson;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.boss.bean.RecruiterBean;
import app.util.NetworkUtils;
import app.util.ResultCallback;

//下拉刷新已邀请人列表信息
class InviteListRefreshCallback implements ResultCallback
{

    final InviteListActivity activity ;

    InviteListRefreshCallback(InviteListActivity activity)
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

        // Without this the pull-to-refresh indicator would keep spinning after a failed request.
        activity.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onSuccess(String json)
    {
        Gson gson = new Gson();
        RecruiterBean bean = gson.fromJson(json,new InviteListRefreshTypeToken(this).getType());
        switch (bean.getResultCode())
        {
            //获取数据成功
            case "2000":
                // The empty-state image is hidden only on success; other codes leave its
                // visibility unchanged.
                activity.noDataImage.setVisibility(View.GONE);
                // Clearing first makes appendItems a full replacement; appendItems also triggers
                // the redraw.
                activity.adapter.items.removeAll(activity.adapter.items);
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
        // Runs after every result code, unknown ones included.
        activity.refreshLayout.setRefreshing(false);
    }
}
