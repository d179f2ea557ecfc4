/*
 * Edits a company's logo, name, address and introduction. onCreate inflates the layout, finds the
 * views and then binds any cached company record from LoginPrefs into them. The logo runs through
 * the picker, then the cropper, then onActivityResult, which shows the cropped image and uploads
 * it straight away. The text fields are sent only when submitInfo is called, and checkInput is the
 * separate guard for that. Taps on the four interactive views all go to one
 * ModifyInfoClickListener that holds this activity.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.zalrevo.widget.BaseActivity;
import com.zalrevo.widget.LoadingDialog;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.widget.RoundImageView;
import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.activity.SelectPictureActivity;
import com.zalrevo.zuixinzhaopin.boss.api.CompanyInfoApi;
import com.zalrevo.zuixinzhaopin.boss.bean.CompanyInfoBean;
import com.zalrevo.zuixinzhaopin.login.LoginPrefs;
import app.util.EmojiInputWatcher;
import util.ImageCropper;
import app.util.Logger;

import java.util.ArrayList;

/**
 * 修改公司信息
 * 头像
 * 公司名称
 * 公司地址
 * 公司简介
 */
public class ModifyInfoActivity extends BaseActivity{
	/**头像*/
	public RoundImageView avatarImage;
	/**公司名称*/
	public EditText nameEdit;
	/**公司地址*/
	public EditText addressEdit;
	/**公司简介*/
	public LinearLayout introLayout;
	/**返回*/
	public RelativeLayout backLayout;
	/**保存*/
	public TextView saveButton;
	/**简介文字*/
	public TextView introText;
	/**已选择的图片*/
	public ArrayList<String> selectedPaths=new ArrayList<String>();
	/**网络请求*/
	public CompanyInfoApi companyInfoApi;
	/**对象缓存*/
	public LoginPrefs loginPrefs;
	/**
	 * Created in initViews, so it is null until onCreate has run.
	 */
	public LoadingDialog loadingDialog;
	
	/**
	 * 初始化视图
	 */
	public void initViews(){
		loadingDialog=new LoadingDialog(this);
		avatarImage=findViewById(R.id.mia_head);
		nameEdit=findViewById(R.id.mia_name);
		addressEdit=findViewById(R.id.mia_address);
		introLayout=findViewById(R.id.mia_introduce);
		backLayout=findViewById(R.id.mia_return);
		saveButton=findViewById(R.id.mia_save_bt);
		introText=findViewById(R.id.mia_introduce_text);
		
		new EmojiInputWatcher(this).bind(nameEdit);
		new EmojiInputWatcher(this).bind(addressEdit);
		
		// The listener field is initialised when the activity is constructed, so it is already set
		// here even though it is declared further down.
		avatarImage.setOnClickListener(clickListener);
		introLayout.setOnClickListener(clickListener);
		backLayout.setOnClickListener(clickListener);
		saveButton.setOnClickListener(clickListener);
	}
	
	public View.OnClickListener clickListener=new ModifyInfoClickListener(this);
	
	/**
	 * 显示头像
	 * @param uri 图片地址
	 */
	public void showAvatar(final Uri uri){
		Logger.logDebug("裁剪后图片地址："+uri);
		// Both the bitmap and the drawable are cleared first, so the previous logo does not stay
		// visible while Picasso loads the new one.
		avatarImage.setImageBitmap(null);
		avatarImage.setImageDrawable(null);
		// Picasso scales the image to 200 by 200 pixels and crops the centre to fill that square.
		Picasso.with(this).load(uri).resize(200, 200).centerCrop().into(avatarImage);
		
		/**上传头像*/
		companyInfoApi.uploadLogo(uri, new ModifyAvatarCallback(this));
	}
	
	/**
	 * 绑定公司信息
	 * @param bean 公司信息
	 */
	public void bindCompanyInfo(CompanyInfoBean bean){
		// Each field is written only when the bean carries a value, so fields missing from the
		// bean keep what the layout shows.
		if(bean.getAvatar()!=null){
			Picasso.with(context).load(bean.getAvatar()).centerCrop().resize(200, 200).into(avatarImage);
		}
		if(bean.getCompanyName()!=null){
			nameEdit.setText(bean.getCompanyName());
		}
		if(bean.getAddress()!=null){
			addressEdit.setText(bean.getAddress());
		}
		if(bean.getIntro()!=null){
			introText.setText(bean.getIntro());
			// A filled introduction switches the text to the normal grey, replacing whatever
			// colour the layout gave the placeholder.
			introText.setTextColor(getResources().getColor(R.color.font_color_666666));
		}
	}
	
	public Context context;
	/**
	 * Must run after initViews, because bindCompanyInfo writes into the views that initViews looks
	 * up.
	 */
	public void initData(){
		context=this;
		companyInfoApi=new CompanyInfoApi(context);
		loginPrefs=new LoginPrefs(context);
		/**绑定本地缓存数据*/
		if(!"".equals(loginPrefs.getCompanyInfo())){
			CompanyInfoBean bean=new Gson().fromJson(loginPrefs.getCompanyInfo(), CompanyInfoBean.class);
			// Only a cached record whose result code is "2006" is bound. Any other code leaves the
			// fields as they are.
			switch (bean.getResultCode()) {
			case "2006":
				bindCompanyInfo(bean);
				break;

			default:
				break;
			}
		}
	}
	
	/**
	 * 选择照片
	 */
	public void selectPicture(){
		// The picker's answer comes back in onActivityResult under SELECTIMAGE.
		Intent intent=new Intent(this,SelectPictureActivity.class);
		startActivityForResult(intent, SELECTIMAGE);
	}
	
	/**
	 * 检查输入
	 * @return true 可以提交，false 不可以提交
	 */
	public boolean checkInput(){
		// Checks run in the order name, address, introduction, and stop at the first problem, so
		// each call shows at most one toast. The introduction counts as missing when it is empty
		// or still reads "必填".
		boolean result=false;
		String name=nameEdit.getText().toString();
		String address=addressEdit.getText().toString();
		if(name.equals("")||name==null){
			MessageToast.showError(this, "请输入公司名称");
		}else if(address.equals("")||address==null){
			MessageToast.showError(this, "请输入公司地址");
		}else if(introText.getText().toString().equals("")||introText.getText().toString().equals("必填")){
			MessageToast.showError(this, "请输入公司简介");
		}else{
			result=true;
		}
		return result;
	}
	
	/**
	 * 提交修改信息
	 */
	public void submitInfo(){
		// Does no validation itself. It sends whatever the three fields show when it is called.
		String name=nameEdit.getText().toString();
		String address=addressEdit.getText().toString();
		String intro=introText.getText().toString();
		companyInfoApi.updateCompanyInfo(name, address, intro, new ModifyInfoCallback(this));
	}
	
	/** 选择图片 */
	protected static final int SELECTIMAGE=200;
	/**裁剪图片*/
	protected static final int CROPIMAGE=201;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only requestCode and whether data is null decide the branch. A null intent is treated as
		// no picture being chosen.
		switch (requestCode) {
		case SELECTIMAGE:
			/**选择照片*/
			if (data!=null) {
				// Only the first selected path is cropped. The cropper's result returns here under
				// CROPIMAGE.
				selectedPaths=(ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
				ImageCropper.crop(this, selectedPaths.get(0),CROPIMAGE);
			}else{
				MessageToast.showError(this, "没有选择图片");
			}
			break;
		case CROPIMAGE:
			if (data!=null) {
				// The crop intent is only checked for null. The image location is read from the
				// head URL stored in LoginPrefs, not from the intent.
				Logger.logDebug("图片地址："+new LoginPrefs(context).getHeadUrl());
				showAvatar(Uri.parse(new LoginPrefs(context).getHeadUrl()));
			}else{
				MessageToast.showError(this, "没有选择图片");
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, whose findViewById calls need the inflated
		// views.
		setContentView(R.layout.boss_modify_info_layout);
		setTranslucentStatus(true);
		initViews();
		initData();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Reports the pause to the analytics agent. onResume reports the matching resume.
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
