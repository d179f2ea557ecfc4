/*
 * Form for publishing a job posting. onCreate sets context first, because initViews builds the
 * loading dialog from it, and initData then creates the option lists and the posting API. The
 * salary, address and description rows are checked against the "必填" placeholder, while salaryLevel
 * holds the salary value that is actually sent. checkInput rejects empty typed fields and any such
 * row left unset. publishJob sends the form through PostOfficeApi with a PublishJobCallback.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zalrevo.widget.BaseActivity;
import com.zalrevo.widget.ListPopup;
import com.zalrevo.widget.LoadingDialog;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.boss.api.PostOfficeApi;
import com.zalrevo.zuixinzhaopin.job.cache.OptionLists;
import app.util.EmojiInputWatcher;

/**
 * 发布职位
 */
public class PublishJobAtivity extends BaseActivity{
	/**返回按钮*/
	public RelativeLayout backLayout;
	/**职位名称*/
	public EditText jobNameEdit;
	/**薪资范围*/
	public LinearLayout salaryLayout;
	/**薪资文字*/
	public TextView salaryText;
	/**工作地址*/
	public LinearLayout addressLayout;
	/**地址文字*/
	public TextView addressText;
	/**联系人*/
	public EditText contactEdit;
	/**联系电话*/
	public EditText phoneEdit;
	/**职位描述*/
	public LinearLayout placeLayout;
	/**职位文字*/
	public TextView placeText;
	/**发布*/
	public TextView publishButton;
	
	/**
	 * Created in initData, so it is null until onCreate has run.
	 */
	public OptionLists optionLists;
	/**弹出框*/
	public ListPopup listPopup;
	/**网络请求*/
	public PostOfficeApi postOfficeApi;
	
	public Context context;
	public LoadingDialog loadingDialog;
	/**
	 * 初始化视图
	 */
	public void initViews(){
		listPopup=new ListPopup(this);
		// Uses the context field, which onCreate sets before calling initViews.
		loadingDialog=new LoadingDialog(context);
		backLayout=findViewById(R.id.p_job_return);
		jobNameEdit=findViewById(R.id.p_job_name);
		salaryLayout=findViewById(R.id.p_job_salary_layout);
		salaryText=findViewById(R.id.p_job_salary_text);
		addressLayout=findViewById(R.id.p_job_address_layout);
		addressText=findViewById(R.id.p_job_address_text);
		contactEdit=findViewById(R.id.p_job_contacts_edit);
		phoneEdit=findViewById(R.id.p_job_phone_edit);
		placeLayout=findViewById(R.id.p_job_place_layout);
		placeText=findViewById(R.id.p_job_place_text);
		publishButton=findViewById(R.id.p_job_publish);
		
		new EmojiInputWatcher(this).bind(jobNameEdit);
		new EmojiInputWatcher(this).bind(contactEdit);
		new EmojiInputWatcher(this).bind(phoneEdit);
		
		// All five tappable views share one PublishJobClickListener, created when the activity is
		// constructed.
		backLayout.setOnClickListener(clickListener);
		salaryLayout.setOnClickListener(clickListener);
		addressLayout.setOnClickListener(clickListener);
		placeLayout.setOnClickListener(clickListener);
		publishButton.setOnClickListener(clickListener);
	}
	
	public View.OnClickListener clickListener=new PublishJobClickListener(this);
	
	/**
	 * 初始化数据
	 */
	public void initData(){
		optionLists=new OptionLists();
		postOfficeApi=new PostOfficeApi(context);
	}
	
	/**
	 * 检查输入
	 */
	public boolean checkInput(){
		// Checks follow the form order and stop at the first failure, so at most one toast
		// appears. Typed fields fail when empty, and picked rows fail while they still show "必填",
		// for example a salary row that was never chosen.
		boolean result=false;
		String name=jobNameEdit.getText().toString();
		String salary=salaryText.getText().toString();
		String address=addressText.getText().toString();
		String contacts=contactEdit.getText().toString();
		String phone=phoneEdit.getText().toString();
		String place=placeText.getText().toString();
		
		if(name.equals("")||name==null){
			MessageToast.showError(this, "请输入职位名称");
		}else if(salary.equals("必填")){
			MessageToast.showError(this, "请选择薪资水平");
		}else if(address.equals("必填")){
			MessageToast.showError(this, "请选择工作地址");
		}else if(contacts.equals("")||contacts==null){
			MessageToast.showError(this, "请输入联系人");
		}else if(phone.equals("")||phone==null){
			MessageToast.showError(this, "请输入联系电话");
		}else if(place.equals("必填")){
			MessageToast.showError(this, "请输入职位描述");
		}else{
			result=true;
		}
		return result;
	}
	
	/**
	 * The chosen salary level (1-based), set by SalaryPickCallback and sent as _salaryId by
	 * publishJob.
	 */
	public String salaryLevel;
	/**
	 *	发布职位
	 */
	public void publishJob(){
		String officename=jobNameEdit.getText().toString();
		// The salary is sent as the stored level, not as the visible salary text.
		String salaryId=salaryLevel;
		String address=addressText.getText().toString();
		String contactName=contactEdit.getText().toString();
		String phone=phoneEdit.getText().toString();
		// The description is the text shown in the description row.
		String description=placeText.getText().toString();
		
		PublishJobCallback resultCallback=new PublishJobCallback(this);
		postOfficeApi.postOffice(officename, salaryId, address, contactName, phone, description, resultCallback);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.boss_publish_job_layout);
		setTranslucentStatus(true);
		// Must come before initViews, which passes context to LoadingDialog.
		this.context=this;
		initViews();
		initData();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
