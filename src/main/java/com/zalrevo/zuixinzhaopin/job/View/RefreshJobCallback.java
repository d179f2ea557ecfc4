/*
 * Handles the reply to a pull-to-refresh of the job list. The refresh indicator is turned off
 * after both a failure and a handled reply.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import com.google.gson.Gson;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.job.bean.JobListItemBean;

import app.util.Logger;
import app.util.NetworkUtils;
import app.util.ResultCallback;

class RefreshJobCallback implements ResultCallback{
	
	final JobListFragment fragment;
	
	RefreshJobCallback(JobListFragment fragment){
		this.fragment = fragment;
	}

	//用户下拉刷新时执行的回调函数
	@Override
	public void onFailure(Exception e) {
		if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
			MessageToast.showError(fragment.getActivity(), "获取数据发生错误");
		}else{
			MessageToast.showError(fragment.getActivity(), "没有网络连接");
		}
		fragment.refreshLayout.setRefreshing(false);
	}

	@Override
	public void onSuccess(String result) {
		Gson gson = new Gson();
		JobListItemBean bean = gson.fromJson(result, new RefreshJobListTypeToken(this).getType());
		switch(bean.getResultCode()){
			case "2061":   
				// The raw reply is compared with the cached copy. Only a changed reply is cached
				// and replaces the list, so an identical reply leaves the rows untouched.
				if(!fragment.jobCache.getJobList().equals(result)){
					fragment.jobCache.setJobList(result);
					// The items are cleared first, then addItems, which calls
					// notifyDataSetChanged, swaps in the new page.
					fragment.adapter.items.removeAll(fragment.adapter.items);
					fragment.adapter.addItems(bean.getData());
					
				}else{
					Logger.logDebug("首页数据不需要更新");
				}
				break;
			case "4003":
				// The "no more data" message appears only when nothing is cached, so a list
				// already on screen stays quiet.
				if("".equals(fragment.jobCache.getJobList())){
					MessageToast
					.showError(fragment.getActivity(),"暂时没有更多数据了");
				}
				break;
			case "4000":
				MessageToast.showError(fragment.getActivity(), "获取数据出错");
				break;
		}
		
		fragment.refreshLayout.setRefreshing(false);
	}
}
