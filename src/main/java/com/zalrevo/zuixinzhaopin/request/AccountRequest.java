/*
 * Sends account forms to the server: one method asks for a verification code for a mobile number
 * and type, the other registers an account. Each call builds its own HttpRequestHelper, sets the
 * callback and URL on it, posts a form body, and routes an IOException thrown by post to
 * callback.onFailure.
 */
package com.zalrevo.zuixinzhaopin.request;

import app.util.HttpRequestHelper;
import app.util.ResultCallback;

import android.content.Context;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;
import com.zalrevo.app.ActorPrefs;

import java.io.IOException;

public class AccountRequest {

	public Context context;

	public AccountRequest(Context context) {
		this.context = context;
	}

	
	public void sendVerificationCode(String mobile, String type, ResultCallback callback) {
		// 创建一个http请求

		HttpRequestHelper httpRequest = new HttpRequestHelper();

		// 设置回调接口对象和请求地址

		String url = "https://api.service.example/index.php?r=mobile/android/GetVerificationCode";

		httpRequest.setCallback(callback).setUrl(url);

		FormEncodingBuilder builder = new FormEncodingBuilder().add("mobile", mobile).add("type", type);

		RequestBody requestBody = builder.build();

		try {

			httpRequest.post(requestBody);

		} catch (IOException e) {

			// The IOException reaches the caller only through the callback; the stack trace is
			// printed afterwards.
			callback.onFailure(e);

			e.printStackTrace();

		}
	}

	public void register(String mobile, String password, String verificationCode, String regType, ResultCallback callback) {
		// 创建一个http请求

		HttpRequestHelper httpRequest = new HttpRequestHelper();

		// 设置回调接口对象和请求地址

		String url = "https://api.service.example/index.php?r=mobile/android/Register";

		httpRequest.setCallback(callback).setUrl(url);

		// 获取用户身份

		String group = ActorPrefs.getInstance(context).getActor();

		FormEncodingBuilder builder = new FormEncodingBuilder().add("group", group).add("mobile", mobile).add("password", password).add("verificationCode", verificationCode).add("regType", regType);

		RequestBody requestBody = builder.build();

		try {

			httpRequest.post(requestBody);

		} catch (IOException e) {

			callback.onFailure(e);

			e.printStackTrace();

		}

	}

}
