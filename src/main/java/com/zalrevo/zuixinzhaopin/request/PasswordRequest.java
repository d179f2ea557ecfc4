/*
 * Posts a password reset form carrying the mobile number, the code as verificationCode and the new
 * password as newPwd, through a fresh HttpRequestHelper set up with the given callback.
 */
package com.zalrevo.zuixinzhaopin.request;

import app.util.HttpRequestHelper;
import app.util.Logger;
import app.util.ResultCallback;

import android.content.Context;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;

public class PasswordRequest {
	
	public Context context;

	public PasswordRequest(Context context) {
		super();
		this.context = context;

	}
	
	
	/**
	 * 找回密码
	 * @param mobile
	 * @param code
	 * @param passWord
	 * @param callback
	 */
	public void initPwd(String mobile,String code,String passWord,ResultCallback callback){
		// 创建一个http请求
		HttpRequestHelper httpRequest = new HttpRequestHelper();

		// 设置回调接口对象和请求地址
		String url = "https://api.service.example/index.php?r=mobile/android/InitPwd";
		httpRequest.setCallback(callback).setUrl(url);
		// Logs the request address at debug level before the body is built.
		Logger.logDebug("请求地址：https://api.service.example/index.php?r=mobile/android/InitPwd");
		

		FormEncodingBuilder builder =new FormEncodingBuilder().add("mobile", mobile).add("verificationCode", code).add("newPwd", passWord);	
		RequestBody requestBody = builder.build();

		try {
			httpRequest.post(requestBody);
		} catch (IOException e) {
			// An IOException from post reaches the caller only through callback.onFailure; the
			// stack trace is printed afterwards.
			callback.onFailure(e);
			e.printStackTrace();
		}
		
	}

}
