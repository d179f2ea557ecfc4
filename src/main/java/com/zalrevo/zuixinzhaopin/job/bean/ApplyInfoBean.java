/*
 * Carries a job seeker's profile as public string fields beside the result fields inherited from
 * ResultBean, each with a plain getter. Nothing here converts or checks a value, so dates, sex and
 * working years stay strings in whatever form they were filled in.
 */
package com.zalrevo.zuixinzhaopin.job.bean;

import com.zalrevo.zuixinzhaopin.bean.ResultBean;

/**
 * 求职者个人信息 (getUserAllInfo), flat: the fields sit beside resultCode, with no data object.
 */
public class ApplyInfoBean extends ResultBean {

	public String realName;
	public String sex;
	public String birthday;
	public String highestEducation;
	public String workingYears;
	public String address;
	public String avatar;
	public String introSelf;
	public String mobile;

	public String getRealName() {
		return realName;
	}
	public String getSex() {
		return sex;
	}
	public String getBirthday() {
		return birthday;
	}
	public String getHighestEducation() {
		return highestEducation;
	}
	public String getWorkingYears() {
		return workingYears;
	}
	public String getAddress() {
		return address;
	}
	public String getAvatar() {
		return avatar;
	}
	public String getIntroSelf() {
		return introSelf;
	}
	public String getMobile() {
		return mobile;
	}
}
