/*
 * Screen for editing the job seeker's personal profile. onCreate builds the views, wires each
 * tappable row to one shared UpApplyInfoClickListener, and then initData fills the form from the
 * applicant JSON stored in LoginPrefs. onResume calls loadJobInfo, which reloads the wanted-job,
 * work and education summaries from their caches. Changing the avatar is a chain of activity
 * results: request 200 returns the picked paths and starts cropping as 201, and 201's result
 * displays and uploads the cropped image. validateInput checks for leftover 必填 placeholders, and
 * submitInfo sends the form through UserInfoRequest.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.zalrevo.widget.BaseActivity;
import com.zalrevo.widget.ListPopup;
import com.zalrevo.widget.LoadingDialog;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.activity.SelectPictureActivity;
import com.zalrevo.zuixinzhaopin.job.api.UserInfoRequest;
import com.zalrevo.zuixinzhaopin.job.api.WantJobApi;
import com.zalrevo.zuixinzhaopin.job.bean.ApplyInfoBean;
import com.zalrevo.zuixinzhaopin.job.bean.EductionBean;
import com.zalrevo.zuixinzhaopin.job.bean.WantJobBean;
import com.zalrevo.zuixinzhaopin.job.bean.WorkLifeBean;
import com.zalrevo.zuixinzhaopin.job.cache.EducationCache;
import com.zalrevo.zuixinzhaopin.job.cache.OptionLists;
import com.zalrevo.zuixinzhaopin.job.cache.WorkLifeCache;
import com.zalrevo.zuixinzhaopin.login.LoginPrefs;

import app.util.EmojiInputWatcher;
import util.ImageCropper;
import app.util.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 修改个人信息
 *  (这是修改个人信息类)
 *
 */
public class UpApplyInfoActivity extends BaseActivity {

    /**
     * Tag passed to Logger for the crop debug message in onImageCropped.
     */
    private final String logTag = "Revise";
    // controllers
    public LoginPrefs cache;
    /**
     * Created in initData; onImageCropped uses it to upload the avatar and submitInfo uses it to
     * save the profile, so both depend on initData having run.
     */
    private UserInfoRequest applyRequest;
    /**
     * Holds an EducationCache; loadJobInfo reads education history through it. workLifeCache
     * below holds the WorkLifeCache.
     */
    public EducationCache educationCache;
    public WorkLifeCache workLifeCache;
    public LoadingDialog loadingDialog;
    ListPopup listPopup;
    OptionLists optionLists;

    //返回按钮 头像 姓名 性别
    public Context context;
    /**
     * Filled from the picker's intent_selected_picture extra in onActivityResult; its first path
     * is the one cropped, and onImageCropped uploads only when this list is non-empty.
     */
    public ArrayList<String> selectedPictures = new ArrayList<String>();

    private RelativeLayout returnButton;
    public ImageView avatarView;
    public EditText nameEdit;
    public RadioGroup sexGroup;


    //出生日期 最高学历 工作年限 目前居住地 期望职位 工作经历
    private LinearLayout birthdayLayout;
    private LinearLayout highestDegreeLayout;
    private LinearLayout workingYearsLayout;
    private LinearLayout domicileLayout;
    public LinearLayout wantJobLayout;
    private LinearLayout workHistoryLayout;

    private LinearLayout studyHistoryLayout;     //教育经历
    private LinearLayout evaluationLayout;


    //保存按钮
    private LinearLayout saveLayout;

    //文字
    public TextView birthdayText;      //出生日期
    public TextView highestDegreeText;      //最高学历
    public TextView workingYearsText;       //工作年限
    public TextView domicileText;           //居住地址
    public TextView introText;                  //简介
    public TextView wantJobText;            //期望职位、
    private TextView workLifeText;              //工作经历
    private TextView studyHistoryText;


    //点击事件
    public View.OnClickListener clickListener = new UpApplyInfoClickListener(this);

    // 选择照片
    public void pickPicture() {
        Intent i = new Intent(UpApplyInfoActivity.this, SelectPictureActivity.class);
        // Request code 200 routes the picker's result to the first branch of onActivityResult.
        startActivityForResult(i, 200);
    }

    // 裁剪头像
    public void onImageCropped(Uri uri) {
        Logger.logDebugWithTag(logTag, "裁剪后图片地址：" + uri);
        // Both the bitmap and the drawable are cleared, so the previous avatar no longer shows
        // while Picasso loads the cropped file.
        avatarView.setImageBitmap(null);
        avatarView.setImageDrawable(null);
        Picasso.with(UpApplyInfoActivity.this).load(uri).resize(200, 200).centerCrop().into(avatarView);
        // The upload needs a picture picked through request 200; its result goes to
        // AvatarUpdateCallback, which is given this activity.
        if (selectedPictures.size() > 0) {
            applyRequest.uploadAvatar(uri, new AvatarUpdateCallback(this));
        }
    }

    // 初始化控件
    public void initViews() {

        loadingDialog = new LoadingDialog(UpApplyInfoActivity.this);
        listPopup = new ListPopup(UpApplyInfoActivity.this);

        returnButton = findViewById(R.id.jrmi_return);

        avatarView = findViewById(R.id.jrmi_head);
        nameEdit = findViewById(R.id.jrmi_name);
        birthdayLayout = findViewById(R.id.jrmi_birthday);
        highestDegreeLayout = findViewById(R.id.jrmi_highest_degree);
        workingYearsLayout = findViewById(R.id.jrmi_working_life);
        domicileLayout = findViewById(R.id.jrmi_domicile);
        workHistoryLayout = findViewById(R.id.jrmi_work_history);
        workLifeText = findViewById(R.id.jrmi_work_life_text);

        studyHistoryLayout = findViewById(R.id.jrmi_study_history);
        studyHistoryText = findViewById(R.id.jrmi_study_history_text);

        evaluationLayout =  findViewById(R.id.jrmi_evaluation);
        introText = findViewById(R.id.jrmi_evaluation_text);
        sexGroup = findViewById(R.id.jrmi_sex);
        saveLayout = findViewById(R.id.jrmi_save_bt);
        birthdayText = findViewById(R.id.jrmi_birthday_text);
        highestDegreeText = findViewById(R.id.jrmi_highest_degree_text);
        workingYearsText = findViewById(R.id.jrmi_working_life_text);
        domicileText = findViewById(R.id.jrmi_domicile_text);
        wantJobLayout = findViewById(R.id.jrmi_want_job_layout);
        wantJobText = findViewById(R.id.jrmi_want_job_text);

        new EmojiInputWatcher(this).bind(nameEdit);

        // Every row here shares clickListener, so a new tappable row must also be registered in
        // this block to respond.
        returnButton.setOnClickListener(clickListener);
        avatarView.setOnClickListener(clickListener);
        birthdayLayout.setOnClickListener(clickListener);
        highestDegreeLayout.setOnClickListener(clickListener);
        workingYearsLayout.setOnClickListener(clickListener);
        domicileLayout.setOnClickListener(clickListener);
        workHistoryLayout.setOnClickListener(clickListener);
        studyHistoryLayout.setOnClickListener(clickListener);
        evaluationLayout.setOnClickListener(clickListener);
        saveLayout.setOnClickListener(clickListener);
        wantJobLayout.setOnClickListener(clickListener);
    }


    // 通过缓存数据填充界面
    public void initData() {
        // Must run after initViews, because fillApplyInfo writes into the views found there; the
        // caches created here are the ones loadJobInfo reads in onResume.
        optionLists = new OptionLists();
        applyRequest = new UserInfoRequest(UpApplyInfoActivity.this);
        cache = new LoginPrefs(context);
        workLifeCache = new WorkLifeCache(context);
        educationCache = new EducationCache(context);

        // An empty stored string means no profile is saved, so the form keeps what the layout
        // shows; otherwise the JSON is parsed and its fields are copied in.
        if (!"".equals(cache.getApplyInfo())) {
            Gson gson = new Gson();
            ApplyInfoBean applyInfoBean = gson.fromJson(cache.getApplyInfo(), ApplyInfoBean.class);
            fillApplyInfo(applyInfoBean);
        }
    }

    /**
     * Copies each field that is neither null nor empty into its view; a missing value leaves that
     * view's current text, image or checked button unchanged.
     */
    public void fillApplyInfo(ApplyInfoBean applyInfoBean) {

        // 名称
        if (applyInfoBean.getRealName() != null && !"".equals(applyInfoBean.getRealName())) {
            nameEdit.setText(applyInfoBean.getRealName());
            nameEdit.setSelection(nameEdit.length());
        }
        // 生日
        if (applyInfoBean.getBirthday() != null && !"".equals(applyInfoBean.getBirthday())) {
            birthdayText.setText(applyInfoBean.getBirthday());
        }
        // 性别
        if (applyInfoBean.getSex() != null && !"".equals(applyInfoBean.getSex())) {
            // Sex "1" checks the boy button and any other non-empty value checks the female one,
            // which mirrors submitInfo sending "1" or "2".
            if (applyInfoBean.getSex().equals("1")) {
                sexGroup.check(R.id.jrmi_boy);
            } else {
                sexGroup.check(R.id.jrmi_female);
            }
        }
        // 学历
        if (applyInfoBean.getHighestEducation() != null && !"".equals(applyInfoBean.getHighestEducation())) {
            highestDegreeText.setText(applyInfoBean.getHighestEducation());
        }
        // 工作年限
        if (applyInfoBean.getWorkingYears() != null && !"".equals(applyInfoBean.getWorkingYears())) {
            workingYearsText.setText(applyInfoBean.getWorkingYears());
        }
        // 现居地是
        if (applyInfoBean.getAddress() != null && !"".equals(applyInfoBean.getAddress())) {
            domicileText.setText(applyInfoBean.getAddress());
        }
        // 头像
        if (applyInfoBean.getAvatar() != null && !"".equals(applyInfoBean.getAvatar())) {
            // Loads the avatar URL center-cropped to 200x200, the same size onImageCropped uses
            // for a newly cropped image.
            Picasso.with(context).load(applyInfoBean.getAvatar()).centerCrop().resize(200, 200).into(avatarView);
        }
        // 个人简介
        if (applyInfoBean.getIntroSelf() != null && !"".equals(applyInfoBean.getIntroSelf())) {
            introText.setText(applyInfoBean.getIntroSelf());
        }
    }

    // 加载求职意向
    public void loadJobInfo() {
        // Runs on every onResume, so all three summaries are re-read whenever the screen comes
        // back to the front. Only result code 2000 fills the wanted-job text, using the first data
        // entry; any other code leaves the text as it was.
        if (!"".equals(cache.getWantJob())) {
            WantJobBean wantJobBean = new Gson().fromJson(cache.getWantJob(), WantJobBean.class);
            switch (wantJobBean.getResultCode()) {
                case "2000":
                    wantJobText.setText(wantJobBean.getData().get(0).getWantJob());
                    break;
            }
        }


        // A non-empty work-life cache is parsed through ApplyWorkLifeTypeToken, and only result
        // code 2020 shows the first entry's company. An empty cache sets 必填, which validateInput
        // then reports as missing.
        if (!"".equals(workLifeCache.getWorkLife())) {

            Gson gson = new Gson();
            Type type = new ApplyWorkLifeTypeToken(this).getType();
            WorkLifeBean workLifeBean = gson.fromJson(workLifeCache.getWorkLife(), type);


            switch (workLifeBean.getResultCode()) {
                case "2020": // 工作经历不为空
                    workLifeText.setText(workLifeBean.getData().get(0).getCompany());
                    break;
            }

        } else {
            workLifeText.setText("必填");
        }


        // Same pattern as work life: only result code 2016 shows the first entry's school name,
        // other codes leave the text unchanged, and an empty cache sets 必填.
        if (!"".equals(educationCache.getEducation())) {

            Gson gson = new Gson();
            Type type = new ApplyEducationTypeToken(this).getType();
            EductionBean educationBean = gson.fromJson(educationCache.getEducation(), type);


            switch (educationBean.getResultCode()) {
                case "2016": // 教育经历不为空

                    studyHistoryText.setText(educationBean.getData().get(0).getSchoolName());

                    break;
            }

        } else {
            studyHistoryText.setText("必填");
        }

    }

    // 刷新期望职位
    public void refreshWantJob() {
        // Asks the server for the wanted-job details; the response goes to WantJobCallback, which
        // is given this activity.
        new WantJobApi(context).getApplyDetails(new WantJobCallback(this));
    }

    // 输入验证
    public boolean validateInput() {
        // Checks the fields in a fixed order and shows a toast only for the first failure. The
        // name fails only when it is empty, and every other field fails only when its text is
        // still exactly 必填. For example, an empty name together with an unset birthday shows only
        // the name message and returns false.
        boolean validateSuccess = false;

        // 初始化输入框内容
        String name = nameEdit.getText().toString();
        if (sexGroup.getCheckedRadioButtonId() == R.id.jrmi_boy) {
        }
        String birthday = birthdayText.getText().toString();
        String highestDegree = highestDegreeText.getText().toString();
        String workingYears = workingYearsText.getText().toString();
        String domicile = domicileText.getText().toString();
        String intro = introText.getText().toString();
        String wantJob = wantJobText.getText().toString();
        String studyHistory =studyHistoryText.getText().toString();
        String workLife = workLifeText.getText().toString();


        if (name.equals("")) {
            MessageToast.showError(context, "请输入您的姓名");
        } else if (birthday.equals("必填")) {
            MessageToast.showError(context, "请选择您的生日");
        } else if (highestDegree.equals("必填")) {
            MessageToast.showError(context, "抢选择您的学历");
        } else if (workingYears.equals("必填")) {
            MessageToast.showError(context, "请选择您的工作年限");
        } else if (domicile.equals("必填")) {
            MessageToast.showError(context, "请选择您的居住地址");
        } else if (intro.equals("必填")) {
            MessageToast.showError(context, "请输入自我介绍");
        } else if (wantJob.equals("必填")) {
            MessageToast.showError(context, "请填写你的期望职位");
        }  else if (workLife.equals("必填")) {
            MessageToast.showError(context, "请填写你的工作经历");
        }  else if (studyHistory.equals("必填")) {
            MessageToast.showError(context, "请填写你的教育经历");
        }
        else {
            validateSuccess = true;
        }
        return validateSuccess;
    }

    // 提交信息编辑
    public void submitInfo() {
        // Sends name, sex, birthday, degree, working years, domicile and intro; the wanted-job,
        // work and study summaries are not passed to updateUserInfo.
        String name = nameEdit.getText().toString();
        String sex;
        // Any state other than the boy button being checked, including no button checked, is sent
        // as "2".
        if (sexGroup.getCheckedRadioButtonId() == R.id.jrmi_boy) {
            sex = "1";
        } else {
            sex = "2";
        }
        String birthday = birthdayText.getText().toString();
        String highestDegree = highestDegreeText.getText().toString();
        String workingYears = workingYearsText.getText().toString();
        String domicile = domicileText.getText().toString();
        String intro = introText.getText().toString();
        UpApplyInfoSaveCallback apiCallback = new UpApplyInfoSaveCallback(this);
        applyRequest.updateUserInfo(name, sex, birthday, highestDegree, workingYears, domicile, intro, apiCallback);
    }

    // 基类重写的方法
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes: 200 is the picker started by pickPicture, 201 is the crop started in the
        // 200 branch, and 400 is the result returned from the wanted-job screen.
        switch (requestCode) {
            // 头像修改
            case 200:
                // A null Intent means no picture came back. Otherwise the first path in the
                // returned list is cropped, and that result arrives here as request 201.
                if (data != null) {
                    /**
                     * 选择图片成功
                     */
                    selectedPictures = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");

                    // 裁剪头像
                    ImageCropper.crop(UpApplyInfoActivity.this, selectedPictures.get(0), 201);
                } else {
                    MessageToast.showError(UpApplyInfoActivity.this, "没有选择图片");
                }
                break;
            case 201:
                if (data != null) {
                    //获取图片地址
                    Logger.logDebug("图片地址：" + new LoginPrefs(context).getHeadUrl());
                    //转化为Uri形式
                    Uri uri =  Uri.parse( new LoginPrefs(context).getHeadUrl() );
                    // The cropped image's location is read from the head URL in LoginPrefs, not
                    // from the returned Intent, and is parsed into the Uri that onImageCropped
                    // displays and uploads.
                    onImageCropped(uri);
                } else {
                    MessageToast.showError(UpApplyInfoActivity.this, "没有选择图片");
                }
                break;
            case 400:
                //跳转到求职意向进行修改后.返回结果
                if (data != null) {
                    boolean isChange =data.getBooleanExtra("isrefresh",false);
                        refreshWantJob();
                    MessageToast.showError(context, "保存期望职位");
                }
                break;
        }
        // The base class still receives every result after the branches above have handled it.
        super.onActivityResult(requestCode, resultCode, data);
    }


    // onCreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_revise_me_info);
        // Must be set before initData, which builds LoginPrefs, WorkLifeCache and EducationCache
        // from it.
        context = this;
        initViews();
        initData();

        setTranslucentStatus(true);
    }

    // 按键回调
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

    // 友盟统计
    @Override
    public void onPause() {
        super.onPause();
        // Umeng analytics pause and resume calls are paired with the activity's own lifecycle.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // On first start this runs after onCreate, so the caches that loadJobInfo reads already
        // exist.
        loadJobInfo();
    }
}
