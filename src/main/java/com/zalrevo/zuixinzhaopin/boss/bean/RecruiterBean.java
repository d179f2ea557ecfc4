/*
 * Holds a list of recruiter-side entries on top of the ResultBean base type. Each entry is a plain
 * set of string fields reached through one getter and one setter apiece. Values are stored as
 * given with no parsing, so numeric-looking fields such as age, salaryMoney and f_id are text.
 */
package com.zalrevo.zuixinzhaopin.boss.bean;

import com.zalrevo.zuixinzhaopin.bean.ResultBean;

import java.util.List;

public class RecruiterBean extends ResultBean {

	/**
	 * Public as well as exposed through getData and setData, so both paths share the same
	 * reference. It stays null until assigned.
	 */
	public List<RecruiterData> data;

	public List<RecruiterData> getData() {
		return this.data;
	}

	public void setData(List<RecruiterData> data) {
		this.data = data;
	}

	/**
	 * One entry, where fields start null and each setter overwrites only its own field. The names
	 * mix casing (companyid and userid beside applyId), and the getters and setters keep those
	 * exact spellings.
	 */
	public static class RecruiterData {
		private String address;
		private String age;
		private String applyId;
		private String avatar;
		private String companyid;
		private String f_id;
		private String realName;
		private String salaryMoney;
		private String sex;
		private String userid;

		private String wantArea;
		private String wantJob;

		public String getAddress() {
			return address;
		}

		public String getAge() {
			return age;
		}

		public String getApplyId() {
			return applyId;
		}

		public String getAvatar() {
			return avatar;
		}

		public String getCompanyid() {
			return companyid;
		}

		public String getF_id() {
			return f_id;
		}

		public String getRealName() {
			return realName;
		}

		public String getSalaryMoney() {
			return salaryMoney;
		}

		public String getSex() {
			return sex;
		}

		public String getUserid() {
			return userid;
		}

		public String getWantArea() {
			return wantArea;
		}

		public String getWantJob() {
			return wantJob;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public void setAge(String age) {
			this.age = age;
		}

		public void setApplyId(String applyId) {
			this.applyId = applyId;
		}

		public void setAvatar(String avatar) {
			this.avatar = avatar;
		}

		public void setCompanyid(String companyid) {
			this.companyid = companyid;
		}

		public void setF_id(String f_id) {
			this.f_id = f_id;
		}

		public void setRealName(String realName) {
			this.realName = realName;
		}

		public void setSalaryMoney(String salaryMoney) {
			this.salaryMoney = salaryMoney;
		}

		public void setSex(String sex) {
			this.sex = sex;
		}

		public void setUserid(String userid) {
			this.userid = userid;
		}

		public void setWantArea(String wantArea) {
			this.wantArea = wantArea;
		}

		public void setWantJob(String wantJob) {
			this.wantJob = wantJob;
		}
	};

}
