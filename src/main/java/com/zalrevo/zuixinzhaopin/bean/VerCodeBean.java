/*
 * Extends the shared result type with a mobile number and a verification code, both public strings
 * exposed again through plain getters and setters.
 */
package com.zalrevo.zuixinzhaopin.bean;

public class VerCodeBean extends ResultBean {

	public String mobile;

	public String verificationCode;

	public VerCodeBean() {
		super();
	}

	public String getMobile() {
		return mobile;
	}

	public String getVerificationCode() {
		return verificationCode;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setVerificationCode(String verificationCode) {
		this.verificationCode = verificationCode;
	}

}
