/*
 * Wraps a list of CollectData rows under the fields inherited from ResultBean; each row is a flat
 * set of string fields with a getter and setter apiece, and no method checks or converts a value.
 */
package com.zalrevo.zuixinzhaopin.job.bean;

import com.zalrevo.zuixinzhaopin.bean.ResultBean;

import java.util.List;

/**
 * 企业收藏简历 外层实体类
 *
 */
public class CollectItemBean extends ResultBean {

	/**
	 * Null until setData is called or the field is assigned directly; setData keeps the given list
	 * reference, so later changes to that list show through getData.
	 */
	public List<CollectData> data;

	public List<CollectData> getData() {
		return data;
	}

	public void setData(List<CollectData> data) {
		this.data = data;
	}

	/**
	 * Every field is a private String, so ids and money keep whatever text they were given, such
	 * as 16 held as the text "16"; nothing here parses them.
	 */
	public static class CollectData {

		private String resumeName;// "薪酬福利专员",
		private String resumeid;// : 16,
		private String address;// : "广州市",
		private String addtime;
		private String avatar;
		private String companyid;// : 56,
		private String salaryMoney;// "陆仟-壹万元" ,
		private String userid;
		private String f_id;
		
		public String getAddress() {
			return address;
		}
		public String getAddtime() {
			return addtime;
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
		public String getResumeName() {
			return resumeName;
		}
		public String getResumeid() {
			return resumeid;
		}
		public String getSalaryMoney() {
			return salaryMoney;
		}
		public String getUserid() {
			return userid;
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
		public void setCompanyid(String companyid) {
			this.companyid = companyid;
		}
		public void setF_id(String f_id) {
			this.f_id = f_id;
		}
		public void setResumeName(String resumeName) {
			this.resumeName = resumeName;
		}
		public void setResumeid(String resumeid) {
			this.resumeid = resumeid;
		}
		public void setSalaryMoney(String salaryMoney) {
			this.salaryMoney = salaryMoney;
		}
		public void setUserid(String userid) {
			this.userid = userid;
		}
		
	}
	
}
