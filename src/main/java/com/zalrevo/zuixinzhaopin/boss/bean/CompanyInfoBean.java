package com.zalrevo.zuixinzhaopin.boss.bean;

import com.zalrevo.zuixinzhaopin.bean.ResultBean;

/**
 * Flat response with the company's info (no data field); the result fields come from ResultBean.
 */
public class CompanyInfoBean extends ResultBean {
	private String avatar;
	private String companyName;
	private String address;
	private String mobile;
	private String intro;

	public String getAvatar() {
		return this.avatar;
	}

	public String getCompanyName() {
		return this.companyName;
	}

	public String getAddress() {
		return this.address;
	}

	public String getMobile() {
		return this.mobile;
	}

	public String getIntro() {
		return this.intro;
	}
}
