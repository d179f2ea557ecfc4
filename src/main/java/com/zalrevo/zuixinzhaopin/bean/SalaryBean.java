/*
 * Holds a server result plus a list of salary entries, each pairing an id string with a money
 * string; every field is public and also reachable through plain getters and setters.
 */
package com.zalrevo.zuixinzhaopin.bean;

import java.util.List;

public class SalaryBean extends ResultBean {
	public List<SalaryData> data;

	public List<SalaryData> getData() {
		return data;
	}

	public void setData(List<SalaryData> data) {
		this.data = data;
	}

	public static class SalaryData {

		public String salaryId;
		public String salaryMoney;
		public String getSalaryId() {
			return salaryId;
		}
		public String getSalaryMoney() {
			return salaryMoney;
		}
		public void setSalaryId(String salaryId) {
			this.salaryId = salaryId;
		}
		public void setSalaryMoney(String salaryMoney) {
			this.salaryMoney = salaryMoney;
		}
	}
	
}
