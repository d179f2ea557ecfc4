/*
 * Handles the reply to a load-more request for the job list. It appends a page of results to the
 * adapter and ends the refresh layout's loading state.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import com.google.gson.Gson;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.job.bean.JobListItemBean;

import app.util.NetworkUtils;
import app.util.ResultCallback;

class LoadMoreJobCallback implements ResultCallback{
	final JobListFragment fragment;
	
	LoadMoreJobCallback(JobListFragment fragment){
		this.fragment = fragment;
	}

//用户上拉加载更多时执行的回调函数	
	@Override
	public void onFailure(Exception e) {
		// The message separates a missing connection from a request that failed while the network
		// was up.
		if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
			MessageToast.showError(fragment.getActivity(), "获取数据发生错误");
		}else{
			MessageToast.showError(fragment.getActivity(), "没有网络连接");
		}
		fragment.refreshLayout.setLoading(false);
	}

	@Override
	public void onSuccess(String result) {
		Gson gson = new Gson();
		JobListItemBean bean = gson.fromJson(result, new LoadMoreJobListTypeToken(this).getType());
		// "2061" appends the page, "4003" reports that no more data exists, and "4000" reports a
		// server error. Any other code adds nothing.
		switch(bean.getResultCode()){
			case "2061":   
				fragment.adapter.addItems(bean.getData());
				break;
			case "4003":
				MessageToast
				.showError(fragment.getActivity(),"暂时没有更多数据了");
				break;
			case "4000":
				MessageToast.showError(fragment.getActivity(), "获取数据出错");
				break;
		}

		fragment.refreshLayout.setLoading(false);
	}

}
