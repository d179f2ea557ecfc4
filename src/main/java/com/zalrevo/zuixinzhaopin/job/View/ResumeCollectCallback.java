/*
 * Parses the reply into a ResultBean and branches on its result code, and for one success code
 * redraws the activity's current detail before the toast.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import app.util.NetworkUtils;
import app.util.ResultCallback;
import com.google.gson.Gson;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.bean.ResultBean;

/**
 * Handles the server reply for a collect request and reports problems as toasts on the
 * owning activity.
 */
class ResumeCollectCallback implements ResultCallback {
    final ResumeDetailActivity resumeDetailActivity;

    ResumeCollectCallback(ResumeDetailActivity activity)
    {
        resumeDetailActivity = activity;
    }

    @Override
    public void onFailure(Exception exception)
    {
        // With network available the exception is reported as a data error, otherwise as a missing
        // connection.
        if(NetworkUtils.isNetworkAvailable(resumeDetailActivity.activity))
            MessageToast.showError(resumeDetailActivity.activity, "\u83B7\u53D6\u6570\u636E\u53D1\u751F\u9519\u8BEF");
        else
            MessageToast.showError(resumeDetailActivity.activity, "\u6CA1\u6709\u7F51\u7EDC\u8FDE\u63A5");
    }

    @Override
    public void onSuccess(String s)
    {
        ResultBean resultbean = new Gson().fromJson(s, ResultBean.class);
        // Codes 2019, 4019 and 4000 each toast the server's own description text. Any other code
        // does nothing, and a null code makes the string switch throw a NullPointerException.
        switch (resultbean.getResultCode())
        {
        case "2019":
            // Only the success code 2019 redraws the detail, and it uses the detailBean the
            // activity already holds.
            resumeDetailActivity.showDetail(resumeDetailActivity.detailBean);
            MessageToast.showError(resumeDetailActivity.activity, resultbean.getResultDescription());
            break;
        case "4019":
            MessageToast.showError(resumeDetailActivity.activity, resultbean.getResultDescription());
            break;
        case "4000":
            MessageToast.showError(resumeDetailActivity.activity, resultbean.getResultDescription());
            break;
        default:
            break;
        }
    }
}
