/*
 * Shows the company account screen: it inflates the layout, binds the header, phone and menu rows,
 * and sends every row click to one MenuClickListener that holds this fragment. loadCompanyInfo
 * first binds any company JSON cached in LoginPrefs, so the screen has content at once, and then
 * asks UserInfoApi for fresh data through a CompanyInfoCallback that also holds this fragment.
 * parseCompanyInfo accepts only result code "2006", stores the raw JSON when it differs from the
 * cache, and hands the parsed bean to bindCompanyInfo. onCreateView and onResume both call
 * loadCompanyInfo, so a first display runs it twice.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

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
import com.zalrevo.zuixinzhaopin.boss.api.UserInfoApi;
import com.zalrevo.zuixinzhaopin.boss.bean.CompanyInfoBean;
import com.zalrevo.zuixinzhaopin.login.LoginPrefs;
import app.util.Logger;

public class BossAccountFragment extends Fragment {

    /**
     * Set from getActivity() in onCreateView and used to build LoginPrefs, UserInfoApi and the
     * Picasso request, so it is only valid once the fragment has a view.
     */
    public Context context;
    private View rootView;
    public RoundImageView headImage;
    public TextView nameText;
    public TextView infoText;
    public RelativeLayout modifyMsgLayout;
    public RelativeLayout releaseNotesLayout;
    public RelativeLayout invitedLayout;
    public RelativeLayout quitLayout;
    public RelativeLayout phoneLayout;
    public TextView phoneText;
    public RelativeLayout cleanLayout;
    public RelativeLayout aboutLayout;
    public LoginPrefs cacheManager;
    public UserInfoApi infoLoader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.boss_fragment3, container, false);
        // Must be set before loadCompanyInfo, which builds LoginPrefs from this context.
        context=getActivity();
        initViews();
        loadCompanyInfo();
        return rootView;
    }
    /**
     * All seven rows share clickListener, which already exists here because field initializers run
     * when the fragment is constructed, before onCreateView.
     */
    public void initViews(){
        modifyMsgLayout=rootView.findViewById(R.id.bf3_modify_msg);
        headImage=rootView.findViewById(R.id.bf3_head);
        nameText=rootView.findViewById(R.id.bf3_name);
        infoText=rootView.findViewById(R.id.bf3_info);
        releaseNotesLayout=rootView.findViewById(R.id.bf3_release_notes);
        invitedLayout=rootView.findViewById(R.id.bf3_invited_people);
        quitLayout=rootView.findViewById(R.id.bf3_quit_bt);
        phoneLayout=rootView.findViewById(R.id.bf3_phone);
        phoneText=rootView.findViewById(R.id.bf3_phone_text);
        cleanLayout=rootView.findViewById(R.id.bf3_clean);
        aboutLayout=rootView.findViewById(R.id.bf3_about);
        aboutLayout.setOnClickListener(clickListener);
        cleanLayout.setOnClickListener(clickListener);
        phoneLayout.setOnClickListener(clickListener);
        quitLayout.setOnClickListener(clickListener);
        modifyMsgLayout.setOnClickListener(clickListener);
        releaseNotesLayout.setOnClickListener(clickListener);
        invitedLayout.setOnClickListener(clickListener);
    }
    /**
     * cacheManager is rebuilt on every call. An empty cached string means nothing is stored, so
     * the fresh request alone fills the screen.
     */
    public void loadCompanyInfo(){
        cacheManager = new LoginPrefs(context);
        if (!"".equals(getCachedData()))
            parseCompanyInfo(getCachedData());
        requestCompanyInfo();
    }
    public String getCachedData() {
        return cacheManager.getCompanyInfo();
    }
    public View.OnClickListener clickListener=new MenuClickListener(BossAccountFragment.this);

    public void requestCompanyInfo() {
        infoLoader = new UserInfoApi(context);
        // The network reply goes to CompanyInfoCallback, which is given this fragment so it can
        // reach its methods.
        infoLoader.getUserAllInfo(new CompanyInfoCallback(BossAccountFragment.this));
    }

    /**
     * Shows a LoadingDialog, then 3000 ms later runs ClearCacheTask with that dialog on the
     * Handler of the calling thread.
     */
    public void showDelayedLoading(){
        LoadingDialog loadingDialog=new LoadingDialog(getActivity());
        loadingDialog.show();
        Handler handler=new Handler();
        handler.postDelayed(new ClearCacheTask(BossAccountFragment.this,loadingDialog),3000);
    }

    /**
     * Each text field is set only when its value is non-null and non-empty, so an empty value
     * keeps whatever text the view already shows. The avatar is center-cropped to 200x200, with a
     * placeholder while it loads and an error image if loading fails.
     */
    public void bindCompanyInfo(CompanyInfoBean result){
        //加载头像数据
        if (result.getAvatar()!=null){
            Picasso.with(context)
                    .load(result.getAvatar())
                    .centerCrop()
                    .resize(200,200)
                    .error(R.mipmap.ic_picture_loadfailed)
                    .placeholder(R.mipmap.ic_picture_loading)
                    .into(headImage);
        }
        //加载公司名
        if (result.getCompanyName()!=null&&!"".equals(result.getCompanyName())){
            nameText.setText(result.getCompanyName());
        }
        //加载地址
        if (result.getAddress()!=null&&!"".equals(result.getAddress())){
            infoText.setText(result.getAddress());
        }
        //加载电话
        if (result.getMobile()!=null&&!"".equals(result.getMobile())){
            phoneText.setText(result.getMobile());
        }

    }

    /**
     * Codes other than "2006" are ignored, leaving both the screen and the cache unchanged.
     */
    public void parseCompanyInfo(String data) {
        Gson gson = new Gson();
        CompanyInfoBean result = gson.fromJson(data, CompanyInfoBean.class);
        switch (result.getResultCode()) {
            case "2006":
                // Compares the raw JSON with the cached copy. When loadCompanyInfo passes the
                // cached data itself, the strings are equal and only the else branch binds; a
                // network reply that differs by even one character is stored first.
                if (!data.equals(cacheManager.getCompanyInfo())) {
                    //无缓存数据或者缓存数据和当前获得数据不一致。更新缓存，并更新数据
                    cacheManager.setCompanyInfo(data);
                    Logger.logDebug("缓存数据和当前获得数据不一致。更新缓存数据。并更新界面");
                    bindCompanyInfo(result);
                } else {
                    bindCompanyInfo(result);
                    Logger.logDebug("使用缓存数据。不需要更新界面");
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloading on resume refreshes the screen after returning from another activity.
        loadCompanyInfo();
    }
}
