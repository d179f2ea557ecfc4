/*
 * Wraps one job posting. The outer object carries the inherited result fields and a single data
 * object, and each of that object's public string fields has a plain getter that only returns it.
 */
package com.zalrevo.zuixinzhaopin.job.bean;

import com.zalrevo.zuixinzhaopin.bean.ResultBean;

/**
 * 职位详情 外层实体类 (GetResumeDetail): one data object.
 */
public class ResumeDetailBean extends ResultBean {

	/**
	 * Java leaves this null until something assigns it, so getData() can return null and callers
	 * must check it before reading fields.
	 */
	public DetailData data;

	public DetailData getData() {
		return data;
	}

	/**
	 * One job. _userId is the owner's id, reused as companyid for collect, deliver and comment.
	 */
	public static class DetailData {

		public String resumeId;
		/**
		 * The leading underscore is part of the name in both the field and its getter, get_userId.
		 */
		public String _userId;
		public String resumeName;
		public String salaryMoney;
		public String companyName;
		public String contactName;
		public String contactPhone;
		public String address;
		public String resumeContent;
		public String intro;
		public String avatar;

		public String getResumeId() {
			return resumeId;
		}
		public String get_userId() {
			return _userId;
		}
		public String getResumeName() {
			return resumeName;
		}
		public String getSalaryMoney() {
			return salaryMoney;
		}
		public String getCompanyName() {
			return companyName;
		}
		public String getContactName() {
			return contactName;
		}
		public String getContactPhone() {
			return contactPhone;
		}
		public String getAddress() {
			return address;
		}
		public String getResumeContent() {
			return resumeContent;
		}
		public String getIntro() {
			return intro;
		}
		public String getAvatar() {
			return avatar;
		}
	}
}
