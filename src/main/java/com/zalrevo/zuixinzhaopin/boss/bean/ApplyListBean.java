/*
 * Holds a list of application entries on top of the ResultBean base type. Each entry is a plain
 * set of string fields with one getter and one setter apiece. No value is parsed or checked, so
 * age, salary and time stay text exactly as set.
 */
package com.zalrevo.zuixinzhaopin.boss.bean;

import com.zalrevo.zuixinzhaopin.bean.ResultBean;

import java.util.List;

public class ApplyListBean extends ResultBean {

	/**
	 * One entry, and every field is null until set. applyId and applyid are separate fields, so a
	 * value set through setApplyId is not seen through getApplyid, and the reverse also holds.
	 */
	public static class ApplyItemBean {
		private String address;
		private String addtime;
		private String age;
		private String applyId;
		private String applyid;
		private String avatar;
		private String realName;
		private String salaryMoney;
		private String sex;
		private String wantJob;
		private String _salaryId;
		private String _userId;

		public String getAddress() {
			return this.address;
		}

		public String getAddtime() {
			return this.addtime;
		}

		public String getAge() {
			return this.age;
		}

		public String getApplyId() {
			return this.applyId;
		}

		public String getApplyid() {
			return this.applyid;
		}

		public String getAvatar() {
			return this.avatar;
		}

		public String getRealName() {
			return this.realName;
		}

		public String getSalaryMoney() {
			return this.salaryMoney;
		}

		public String getSex() {
			return this.sex;
		}

		public String getWantJob() {
			return this.wantJob;
		}

		public String get_salaryId() {
			return this._salaryId;
		}

		public String get_userId() {
			return this._userId;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public void setAddtime(String addtime) {
			this.addtime = addtime;
		}

		public void setAge(String age) {
			this.age = age;
		}

		public void setApplyId(String applyId) {
			this.applyId = applyId;
		}

		public void setApplyid(String applyid) {
			this.applyid = applyid;
		}

		public void setAvatar(String avatar) {
			this.avatar = avatar;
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

		public void setWantJob(String wantJob) {
			this.wantJob = wantJob;
		}

		/**
		 * The underscore stays in the accessor names (get_salaryId, set_salaryId, get_userId,
		 * set_userId) but is dropped from the parameter names.
		 */
		public void set_salaryId(String salaryId) {
			this._salaryId = salaryId;
		}

		public void set_userId(String userId) {
			this._userId = userId;
		}
	}

	/**
	 * Public and also exposed through getData and setData, so both paths share one reference. It
	 * stays null until assigned.
	 */
	public List<ApplyItemBean> data;

	public List<ApplyItemBean> getData() {
		return this.data;
	}

	public void setData(List<ApplyItemBean> data) {
		this.data = data;
	}

}
