/*
 * Handles the registration reply. It dismisses the activity's loading dialog on success or failure
 * and parses the JSON into a ResultBean. Code 2001 shows an info toast and a dialog whose OK
 * callback is RegisterSuccessDialogListener, and 4001 shows an error toast.
 */
package com.zalrevo.zuixinzhaopin.activity;

import com.google.gson.Gson;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.widget.TipsDialog;
import com.zalrevo.zuixinzhaopin.bean.ResultBean;

import app.util.ResultCallback;

class RegisterResultCallback implements ResultCallback {
    final RegisterActivity activity;

    RegisterResultCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(String response) {
        Gson gson = new Gson();
        ResultBean bean = gson.fromJson(response, ResultBean.class);
        activity.loadingDialog.dismiss();
        String resultCode = bean.getResultCode();
        String resultDescription = bean.getResultDescription();
        // Codes other than 2001 and 4001 show nothing, with the dialog already dismissed.
        if (resultCode.equals("2001")) {
            MessageToast.showInfo(activity.getApplicationContext(), resultDescription);
            (new TipsDialog(activity, "\u70b9\u51fb\u786e\u5b9a\u53bb\u767b\u5f55", true)).setOkCallback(new RegisterSuccessDialogListener(this));
        } else if (resultCode.equals("4001")) {
            MessageToast.showError(activity.getApplicationContext(), resultDescription);
        }
    }
}
