package com.zalrevo.zuixinzhaopin.bean;

/**
 * The two fields every server reply carries; the other beans extend it.
 */
public class ResultBean {

	public String resultCode;

	public String resultDescription;

	public String getResultCode() {
		return resultCode;
	}

	public String getResultDescription() {
		return resultDescription;
	}

}
