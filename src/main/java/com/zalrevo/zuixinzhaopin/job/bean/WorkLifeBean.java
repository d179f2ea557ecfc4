/*
 * Holds a list of WorkData rows beside the fields inherited from ResultBean, one row per work
 * entry with company, position, start and end time and an id.
 */
package com.zalrevo.zuixinzhaopin.job.bean;

import com.zalrevo.zuixinzhaopin.bean.ResultBean;

import java.util.List;

/**
 * 工作经历 外层实体类
 *
 */
public class WorkLifeBean extends ResultBean{

	/**
	 * Null until set; the list is stored and returned by reference.
	 */
	public List<WorkData> data;

	public List<WorkData> getData() {
		return data;
	}

	public void setData(List<WorkData> data) {
		this.data = data;
	}

	public static class WorkData {
		
		public String company;
		public String position;
		/**
		 * Times are kept as strings with no check that the start comes before the end.
		 */
		public String startTime;
		public String experienceId;
		public String endTime;
		public String getCompany() {
			return company;
		}
		public String getEndTime() {
			return endTime;
		}
		public String getExperienceId() {
			return experienceId;
		}
		public String getPosition() {
			return position;
		}
		public String getStartTime() {
			return startTime;
		}
		public void setCompany(String company) {
			this.company = company;
		}
		public void setEndTime(String endTime) {
			this.endTime = endTime;
		}
		public void setExperienceId(String experienceId) {
			this.experienceId = experienceId;
		}
		public void setPosition(String position) {
			this.position = position;
		}
		public void setStartTime(String startTime) {
			this.startTime = startTime;
		}
	}
	
}
