/*
 * Holds the reply for one applicant's details. The top level adds a single ApplyData object to the
 * ResultBean fields, and ApplyData nests a list of education entries and a list of work
 * experiences. Every type here has only private fields and getters, with no setters or
 * constructors. Values can therefore only be filled in by reflection, as a JSON parser such as
 * Gson does.
 */
package com.zalrevo.zuixinzhaopin.boss.bean;

import com.zalrevo.zuixinzhaopin.bean.ResultBean;
import com.zalrevo.zuixinzhaopin.job.bean.EductionBean.EductionData;

import java.util.List;

/**
 * Response holding one applicant's details in data; the result fields come from ResultBean.
 */
public class ApplyDetailBean extends ResultBean {

	private ApplyData data;

	public ApplyData getData() {
		return this.data;
	}

	public static class ApplyData {
		private String realName;
		private String sex;
		/**
		 * Age, working years and salary are held as strings, so callers must parse them before any
		 * arithmetic.
		 */
		private String age;
		private String workingYears;
		private String mobile;
		private String wantJob;
		private String salaryMoney;
		private String introSelf;
		private String avatar;
		private String _userId;
		/**
		 * Both lists are returned as stored, not copied, and stay null if never filled.
		 */
		private List<EductionData> education;
		private List<Experience> experience;

		public String getRealName() {
			return this.realName;
		}

		public String getSex() {
			return this.sex;
		}

		public String getAge() {
			return this.age;
		}

		public String getWorkingYears() {
			return this.workingYears;
		}

		public String getMobile() {
			return this.mobile;
		}

		public String getWantJob() {
			return this.wantJob;
		}

		public String getSalaryMoney() {
			return this.salaryMoney;
		}

		public String getIntroSelf() {
			return this.introSelf;
		}

		public String getAvatar() {
			return this.avatar;
		}

		public String get_userId() {
			return this._userId;
		}

		public List<EductionData> getEducation() {
			return this.education;
		}

		public List<Experience> getExperience() {
			return this.experience;
		}

		/**
		 * One work experience of the applicant.
		 */
		public static class Experience {
			private String company;
			private String startTime;
			private String endTime;
			private String position;
			private String description;

			public String getCompany() {
				return this.company;
			}

			public String getStartTime() {
				return this.startTime;
			}

			public String getEndTime() {
				return this.endTime;
			}

			public String getPosition() {
				return this.position;
			}

			public String getDescription() {
				return this.description;
			}
		}
	}
}
