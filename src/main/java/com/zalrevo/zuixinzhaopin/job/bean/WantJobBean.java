/*
 * Holds a list of WantData rows beside the fields inherited from ResultBean; each row pairs a user
 * id and apply id with the wanted job, area, industry and salary text.
 */
package com.zalrevo.zuixinzhaopin.job.bean;

import com.zalrevo.zuixinzhaopin.bean.ResultBean;

import java.util.List;

/**
 * 求职意向 外层实体类
 *
 */
public class WantJobBean extends ResultBean{
	
	/**
	 * Null until set; setData stores the list reference as passed and getData returns it
	 * unchanged.
	 */
	public  List<WantData> data;

	public List<WantData> getData() {
		return data;
	}
	public void setData(List<WantData> data) {
		this.data = data;
	}

	public static class WantData {

		/**
		 * Unlike the public list, these fields are private, so the accessors are the only way code
		 * outside WantData reads or changes them.
		 */
		private String _userId; //用户ID
		private String applyId; // 求职意向ID,
		private String wantJob ;// 期望岗位,
		private String wantArea ;// 期望地点,
		private String industryName ;// 期望行业,
		private String salaryMoney ;// 期望薪资,
		private String salaryId ;// 期望薪资ID
		public String getApplyId() {
			return applyId;
		}
		public String getIndustryName() {
			return industryName;
		}
		public String getSalaryId() {
			return salaryId;
		}
		public String getSalaryMoney() {
			return salaryMoney;
		}
		public String getWantArea() {
			return wantArea;
		}
		public String getWantJob() {
			return wantJob;
		}
		public String get_userId() {
			return _userId;
		}
		public void setApplyId(String applyId) {
			this.applyId = applyId;
		}
		public void setIndustryName(String industryName) {
			this.industryName = industryName;
		}
		public void setSalaryId(String salaryId) {
			this.salaryId = salaryId;
		}
		public void setSalaryMoney(String salaryMoney) {
			this.salaryMoney = salaryMoney;
		}
		public void setWantArea(String wantArea) {
			this.wantArea = wantArea;
		}
		public void setWantJob(String wantJob) {
			this.wantJob = wantJob;
		}
		public void set_userId(String _userId) {
			this._userId = _userId;
		}
	}

}
