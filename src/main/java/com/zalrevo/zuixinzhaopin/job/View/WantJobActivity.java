/*
 * Edits the user's wanted job: the job title, expected salary and search area. onCreate sets
 * context, builds the views wired to a shared WantJobClickListener, and initData fills the form
 * from the wanted-job JSON cached in LoginPrefs when its result code is 2000. saveWantJob
 * validates the input first. If isWantJobChanged reports no change, it closes the screen without a
 * request; otherwise it shows the loading dialog and publishes through WantJobApi with
 * WantJobSaveCallback.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.zalrevo.widget.BaseActivity;
import com.zalrevo.widget.ListPopup;
import com.zalrevo.widget.LoadingDialog;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.job.api.WantJobApi;
import com.zalrevo.zuixinzhaopin.job.bean.WantJobBean;
import com.zalrevo.zuixinzhaopin.job.cache.OptionLists;
import com.zalrevo.zuixinzhaopin.login.LoginPrefs;

import app.util.EmojiInputWatcher;
import app.util.Logger;

/**
 * This is an activity of job wanted page
 */
public class WantJobActivity extends BaseActivity {

    public LoginPrefs cache;
    public OptionLists optionLists;
    public WantJobApi wantJobRequest;
    public LoadingDialog loadingDialog;
    public ListPopup listPopup;

    public Context context;
    /**
     * Passed to publishJob. isWantJobChanged copies the cached salary id here only when the salary
     * text is unchanged; otherwise the field keeps whatever value it already held.
     */
    public String salaryId;

    // 期望职位输入框 期望薪资 求职区域
    public EditText wantJobEdit;
    public LinearLayout hopeLayout;
    public TextView hopeText;           //期望薪资
    public LinearLayout areaLayout;
    public TextView areaText;           //求职区域
    public RelativeLayout returnLayout;
    public RelativeLayout saveLayout;

    /**
     * One listener instance handles the salary, area, return and save clicks, and it is given this
     * activity.
     */
    public View.OnClickListener clickListener = new WantJobClickListener(this);

    // 初始化控件
    public void initViews() {


        listPopup = new ListPopup(WantJobActivity.this);
        loadingDialog = new LoadingDialog(WantJobActivity.this);
        wantJobEdit = findViewById(R.id.jajw_want_job);
        new EmojiInputWatcher(this).bind(wantJobEdit);
        hopeLayout = findViewById(R.id.jajw_hope_layout);
        hopeText = findViewById(R.id.jajw_hope_text);
        areaLayout = findViewById(R.id.jajw_area_layout);
        areaText = findViewById(R.id.jajw_area_text);
        returnLayout = findViewById(R.id.jajw_return_bt);
        saveLayout = findViewById(R.id.jajw_save);



        hopeLayout.setOnClickListener(clickListener);
        areaLayout.setOnClickListener(clickListener);
        returnLayout.setOnClickListener(clickListener);
        saveLayout.setOnClickListener(clickListener);
    }

    /**
     * Uses context, so onCreate must assign it first.
     */
    public void initData() {
        // Request
        wantJobRequest = new WantJobApi(context);
        optionLists = new OptionLists();
        cache = new LoginPrefs(context);

        // Property values
        if (!"".equals(cache.getWantJob())) {

            //json转javabean
            Gson gson = new Gson();
            // Reached only when cached JSON exists, since an empty string leaves the form as laid
            // out; only result code 2000 fills the form.
            WantJobBean wantJobBean = gson.fromJson(cache.getWantJob(),WantJobBean.class);
            switch (wantJobBean.getResultCode()){
                case "2000":
                    fillForm(wantJobBean);
            }




        }
    }


    // 填充界面
    public void fillForm(WantJobBean bean) {

        // Uses only the first data entry. The salary view shows the money text, and the salary id
        // is not stored here.
        WantJobBean.WantData wantData = bean.getData().get(0);
        wantJobEdit.setText(wantData.getWantJob());
        wantJobEdit.setSelection(wantJobEdit.length());
        hopeText.setText(wantData.getSalaryMoney());
        areaText.setText(wantData.getWantArea());
    }

    // 保存期望职位信息
    public void saveWantJob() {
        String wantJob = wantJobEdit.getText().toString();
        String area = areaText.getText().toString();
        // Invalid input stops here after validateInput's toast. When nothing has changed, the
        // screen closes with a success toast and no request is sent.
        if (validateInput()) {
            if (!isWantJobChanged()) {
                finish();
                overridePendingTransition(R.anim.from_left, R.anim.to_right);
                MessageToast.showError(context, "保存成功");
            } else {
                loadingDialog.show();
                // salaryId may have just been set by isWantJobChanged, which is why that check
                // runs before this call.
                wantJobRequest.publishJob(wantJob, salaryId, area, new WantJobSaveCallback(this));
            }

        }
    }

    // 输入验证
    public boolean validateInput() {
        // Checks the job text, then the salary, then the area, and shows a toast only for the
        // first failure; salary and area fail only while their text still reads exactly 必填.
        boolean validateSuccess = false;
        String wantJob = wantJobEdit.getText().toString();
        String salary = hopeText.getText().toString();
        String area = areaText.getText().toString();

        if ("".equals(wantJob) || wantJob == null) {
            MessageToast.showError(context, "请输入求职意向");
        } else if ("必填".equals(salary)) {
            MessageToast.showError(context, "请选择期望薪资");
        } else if ("必填".equals(area)) {
            MessageToast.showError(context, "请选择求职区域");
        } else {
            validateSuccess = true;
        }

        return validateSuccess;

    }

    // 期望职位是否发生改变
    public boolean isWantJobChanged() {
        String wantJob = wantJobEdit.getText().toString();
        String salary = hopeText.getText().toString();
        String area = areaText.getText().toString();

        // With no cached wanted job, everything counts as changed. Otherwise a difference in the
        // job, salary text or area returns true. For example, the same salary with a new area
        // copies the cached salary id and returns true, while all three fields being equal returns
        // false.
        if (!"".equals(cache.getWantJob())) {
            Gson gson = new Gson();
            WantJobBean wantJobBean = gson.fromJson(cache.getWantJob(), WantJobBean.class);
            WantJobBean.WantData data = wantJobBean.getData().get(0);

            if (!data.getWantJob().equals(wantJob) || !data.getSalaryMoney().equals(salary) || !data.getWantArea().equals(area)) {
                // When the salary text matches the cache, the cached salary id is reused, so
                // publishJob sends an id for the salary the user left untouched.
                if (data.getSalaryMoney().equals(salary)) {
                    salaryId = data.getSalaryId();
                }
            } else {
                Logger.logDebug("求职意向没有改变");
                return false;
            }
        }
        return true;
    }

    // onCreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_add_job_wanted);

        // Set before initData, which passes it to WantJobApi and LoginPrefs.
        context = this;
        initViews();
        initData();

        setTranslucentStatus(true);
    }

    // 返回按钮
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen with the from_left/to_right slide and consumes the event; other
        // keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.from_left, R.anim.to_right);
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Umeng analytics pause, paired with the resume call in onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
