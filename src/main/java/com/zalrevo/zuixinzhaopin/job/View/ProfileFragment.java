/*
 * Drives the profile tab. onCreateView inflates the layout, keeps the host activity as context,
 * binds the rows to one shared click listener and then calls loadData. loadData shows the resume
 * summary cached in LoginPrefs at once, when there is one, and starts four requests: user info,
 * wanted job, work experience and education. handleResult parses a JSON reply into ApplyInfoBean
 * and, only for result code "2006", rewrites the cache when the text differs and fills the page.
 * fillInfo builds the name, the sex/age/education/address line, the avatar and the phone.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.zalrevo.widget.LoadingDialog;
import com.zalrevo.widget.RoundImageView;
import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.job.bean.ApplyInfoBean;
import com.zalrevo.zuixinzhaopin.job.api.EducationRequest;
import com.zalrevo.zuixinzhaopin.job.api.UserInfoRequest;
import com.zalrevo.zuixinzhaopin.job.api.WantJobApi;
import com.zalrevo.zuixinzhaopin.job.api.WorkExperienceApi;
import com.zalrevo.zuixinzhaopin.login.LoginPrefs;
import app.util.Logger;

import java.util.Calendar;

/**
 * Profile tab. It shows the cached resume summary first, then requests fresh data. Clicks go to
 * ProfileClickListener.
 */
public class ProfileFragment extends Fragment {

    /**
     * Set in onCreateView before loadData, which builds LoginPrefs and the three API objects from
     * it.
     */
    public Context context;

    public TextView nameText;
    public TextView infoText;
    TextView phoneText;
    public RoundImageView headImage;
    /**
     * Created in loadData; getCachedData and handleResult read it, so neither may run before
     * loadData.
     */
    public LoginPrefs cache;

    private View rootView;

    private RelativeLayout modifyMsgLayout;

    private RelativeLayout deliverLayout;

    private RelativeLayout collectLayout;

    private RelativeLayout phoneLayout;

    private RelativeLayout newMsgLayout;

    private RelativeLayout cleanLayout;

    private RelativeLayout aboutLayout;

    private RelativeLayout quitLayout;

    /**
     * One listener instance for all eight clickable rows bound in initViews.
     */
    public View.OnClickListener clickListener = new ProfileClickListener(this);

    /**
     * 加载缓存的简历信息
     */
    public void loadData() {

        cache = new LoginPrefs(context);


        // An empty string from the cache means nothing is stored, so the page waits for the
        // request; the user-info request below runs in either case.
        if (!"".equals(getCachedData())) {
            handleResult(getCachedData());
        }
        requestUserInfo();
        new WantJobApi(context).getWantJob();
        new WorkExperienceApi(context).getWorkExperience();
        new EducationRequest(context).getEducation();
    }

    public String getCachedData() {
        return cache.getApplyInfo();
    }

    /**
     * Uses getActivity() rather than context and hands this fragment to ResumeDataCallback; the
     * host activity also calls this to reload after a result.
     */
    public void requestUserInfo() {

        UserInfoRequest request = new UserInfoRequest(getActivity());

        request.fetchUserInfo(new ResumeDataCallback(this));
    }


    /**
     * The Handler is created on the calling thread, so ClearCacheTask runs there 3000 ms later
     * with the dialog it is given.
     */
    public void showLoadingDialog() {
        final LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        Handler handler = new Handler();
        handler.postDelayed(new ClearCacheTask(this, loadingDialog), 3000);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false: the container only supplies layout params, and the fragment
        // manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.job_fragment3, container, false);

        context = getActivity();

        // Must run before loadData, because cached data is written into these views at once.
        initViews();

        loadData();

        return rootView;
    }


    public void initViews() {
        modifyMsgLayout = rootView.findViewById(R.id.jbf3_modify_msg);
        deliverLayout = rootView.findViewById(R.id.jbf3_deliver_layout);
        collectLayout = rootView.findViewById(R.id.jbf3_collect_layout);
        phoneLayout = rootView.findViewById(R.id.jbf3_phone);
        newMsgLayout = rootView.findViewById(R.id.jbf3_new_msg);
        cleanLayout = rootView.findViewById(R.id.jbf3_clean);
        aboutLayout = rootView.findViewById(R.id.jbf3_about);
        quitLayout = rootView.findViewById(R.id.jbf3_quit_bt);

        nameText = rootView.findViewById(R.id.jbf3_name);
        infoText = rootView.findViewById(R.id.jbf3_info);
        headImage = rootView.findViewById(R.id.jbf3_head);

        phoneText = rootView.findViewById(R.id.jbf3_phone_text);

        modifyMsgLayout.setOnClickListener(clickListener);
        deliverLayout.setOnClickListener(clickListener);
        collectLayout.setOnClickListener(clickListener);
        phoneLayout.setOnClickListener(clickListener);
        newMsgLayout.setOnClickListener(clickListener);
        cleanLayout.setOnClickListener(clickListener);
        aboutLayout.setOnClickListener(clickListener);
        quitLayout.setOnClickListener(clickListener);

    }

    /**
     * 页面填充数据
     *
     * @param data
     */
    public void fillInfo(ApplyInfoBean data) {

        try {
            // A null or empty name keeps whatever the layout already shows.
            if (data.getRealName() != null && !"".equals(data.getRealName())) {
                nameText.setText(data.getRealName());
            }

            // Any sex value other than "1", including null or empty, shows "女".
            String sex = "女";
            if (data.getSex() != null && !"".equals(data.getSex()) && data.getSex().equals("1")) {
                sex = "男";
            }
            if (data.getBirthday() != null && !"".equals(data.getBirthday())) {
                Calendar calendar = Calendar.getInstance();
                int currentYear = calendar.get(Calendar.YEAR);
                // Only the part before the first "-" is read as the year, and age counts whole
                // years, so someone whose birthday falls later this year shows one year older.
                // Example: a year part 30 below the current year gives "30岁". A non-numeric year
                // throws, and the catch leaves infoText unchanged.
                int birthYear = Integer.valueOf(data.getBirthday().split("-")[0]);
                int age = currentYear - birthYear;
                infoText.setText(sex + "/" + age + "岁" + "/" + data.getHighestEducation() + "/" + data.getAddress());
            }
        } catch (Exception e) {

        }
        // Outside the try, so the avatar and phone are still set after a bad birthday; the
        // launcher icon shows while loading and if loading fails.
        if (data.getAvatar() != null) {
            if (!"".equals(data.getAvatar())) {
                Picasso.with(context).load(data.getAvatar()).error(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher).into(headImage);
            }
        }

        phoneText.setText(data.getMobile());


    }


    public void handleResult(String data) {
		/*
		 * 与缓存数据进行对比，如果当前获得数据和缓存数据不一致，那么更新缓存。两种情况都填充页面。
		 */

        ApplyInfoBean jBean = new Gson().fromJson(data, ApplyInfoBean.class);

        // Any code other than "2006" leaves both the cache and the page untouched.
        switch (jBean.getResultCode()) {
            case "2006":

                // Compares raw JSON text, so the same content with a different field order or
                // spacing still counts as new and is rewritten.
                if (!data.equals(cache.getApplyInfo())) {

                    //缓存最新获取到的数据
                    cache.setApplyInfo(data);
                    //更新页面显示
                    fillInfo(jBean);

                    Logger.logDebug("缓存数据和当前获得数据不一致。更新缓存数据。并更新界面");

                } else {
                    fillInfo(jBean);
                    Logger.logDebug("当前页面不需要更新数据");
                }
                break;
            default:
                break;
        }
    }

}
