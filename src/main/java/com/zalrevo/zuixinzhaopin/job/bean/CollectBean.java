/*
 * Adds a single collectid string to the fields inherited from ResultBean; it stays null until set.
 */
package com.zalrevo.zuixinzhaopin.job.bean;

import com.zalrevo.zuixinzhaopin.bean.ResultBean;

public class CollectBean extends ResultBean{

	public String collectid;

	public String getCollectid() {
		return collectid;
	}

	public void setCollectid(String collectid) {
		this.collectid = collectid;
	}
	
}
