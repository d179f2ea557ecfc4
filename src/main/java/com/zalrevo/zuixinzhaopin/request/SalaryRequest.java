/*
 * Fetches the salary options by posting an empty form to the server through a fresh
 * HttpRequestHelper that carries the given callback.
 */
package com.zalrevo.zuixinzhaopin.request;

import app.util.HttpRequestHelper;
import app.util.Logger;
import app.util.ResultCallback;

import android.content.Context;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;

public class SalaryRequest {
	
	public Context context;

	public SalaryRequest(Context context) {
		super();
		this.context = context;

	}
	
	public void getSalary(ResultCallback callback){
		// 创建一个http请求
		HttpRequestHelper httpRequest = new HttpRequestHelper();

		// 设置回调接口对象和请求地址
		String url = "https://api.service.example/index.php?r=mobile/android/GetSalary";
		httpRequest.setCallback(callback).setUrl(url);
		Logger.logDebug("请求地址：https://api.service.example/index.php?r=mobile/android/GetSalary");

		// No fields are added, so the POST body is an empty form.
		FormEncodingBuilder builder =new FormEncodingBuilder();		
		RequestBody requestBody = builder.build();

		try {
			httpRequest.post(requestBody);
		} catch (IOException e) {
			// An IOException from post is passed to callback.onFailure before the stack trace is
			// printed.
			callback.onFailure(e);
			e.printStackTrace();
		}
		
	}

}
