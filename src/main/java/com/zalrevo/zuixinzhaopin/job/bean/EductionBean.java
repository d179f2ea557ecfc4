/*
 * Carries a list of EductionData rows beside the fields inherited from ResultBean, one row per
 * education entry with school, degree, major, dates and an id.
 */
package com.zalrevo.zuixinzhaopin.job.bean;

import com.zalrevo.zuixinzhaopin.bean.ResultBean;

import java.util.List;

/**
 * 教育经历 外层实体类
 *
 */
public class EductionBean extends ResultBean{
	
	/**
	 * Null until set; setData and getData hand over the same list object without copying.
	 */
	public List<EductionData> data;

	public List<EductionData> getData() {
		return data;
	}

	public void setData(List<EductionData> data) {
		this.data = data;
	}

	public static class EductionData {

		public String schoolName;
		public String degree;
		public String major;
		/**
		 * Start and end times are plain strings, so no format or ordering between them is checked
		 * here.
		 */
		public String startTime;
		public String educationId;
		public String endTime;
		public String getDegree() {
			return degree;
		}
		public String getEducationId() {
			return educationId;
		}
		public String getEndTime() {
			return endTime;
		}
		public String getMajor() {
			return major;
		}
		public String getSchoolName() {
			return schoolName;
		}
		public String getStartTime() {
			return startTime;
		}
		public void setDegree(String degree) {
			this.degree = degree;
		}
		public void setEducationId(String educationId) {
			this.educationId = educationId;
		}
		public void setEndTime(String endTime) {
			this.endTime = endTime;
		}
		public void setMajor(String major) {
			this.major = major;
		}
		public void setSchoolName(String schoolName) {
			this.schoolName = schoolName;
		}
		public void setStartTime(String startTime) {
			this.startTime = startTime;
		}
	}
	
}
