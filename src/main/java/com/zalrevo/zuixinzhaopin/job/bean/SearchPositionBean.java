/*
 * Holds a list of SearchPositionData rows next to the fields inherited from ResultBean; each row
 * has the same fields as JoblistData plus salaryId.
 */
package com.zalrevo.zuixinzhaopin.job.bean;

import com.zalrevo.zuixinzhaopin.bean.ResultBean;

import java.util.List;

/**
 * 职位搜索 结果列表
 *
 */
public class SearchPositionBean extends ResultBean{

	/**
	 * Null until set; no copy is made when the list is stored or returned.
	 */
	public List<SearchPositionData> data;

	public List<SearchPositionData> getData() {
		return data;
	}

	public void setData(List<SearchPositionData> data) {
		this.data = data;
	}

	public static class SearchPositionData {

		/**
		 * All fields are public Strings with matching accessors, so direct field writes and setter
		 * calls have the same effect.
		 */
		public String _userId;
		public String resumeId;
		public String resumeName;
		/**
		 * salaryId and salaryMoney are stored separately and never checked against each other, so
		 * setting one leaves the other unchanged.
		 */
		public String salaryId;
		public String salaryMoney;
		public String avatar;
		public String address;
		public String addtime;
		public String getAddress() {
			return address;
		}
		public String getAddtime() {
			return addtime;
		}
		public String getAvatar() {
			return avatar;
		}
		public String getResumeId() {
			return resumeId;
		}
		public String getResumeName() {
			return resumeName;
		}
		public String getSalaryId() {
			return salaryId;
		}
		public String getSalaryMoney() {
			return salaryMoney;
		}
		public String get_userId() {
			return _userId;
		}
		public void setAddress(String address) {
			this.address = address;
		}
		public void setAddtime(String addtime) {
			this.addtime = addtime;
		}
		public void setAvatar(String avatar) {
			this.avatar = avatar;
		}
		public void setResumeId(String resumeId) {
			this.resumeId = resumeId;
		}
		public void setResumeName(String resumeName) {
			this.resumeName = resumeName;
		}
		public void setSalaryId(String salaryId) {
			this.salaryId = salaryId;
		}
		public void setSalaryMoney(String salaryMoney) {
			this.salaryMoney = salaryMoney;
		}
		public void set_userId(String _userId) {
			this._userId = _userId;
		}
	}
	
}
