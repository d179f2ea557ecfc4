/*
 * Handles the reply to a next-page request in job search. Both outcomes switch off the refresh
 * layout's loading state. Returned rows are appended to the adapter instead of replacing the rows
 * already there.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import app.util.NetworkUtils;
import app.util.ResultCallback;
import com.google.gson.Gson;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.job.bean.JobListItemBean;

import java.lang.reflect.Type;

class SearchJobPageCallback implements ResultCallback{

	final SearchJobActivity searchActivity;
	
	SearchJobPageCallback(SearchJobActivity activity) {
		this.searchActivity = activity;
	}

	@Override
	public void onFailure(Exception e) {
		// Loading is switched off on failure too, so the indicator does not stay on.
		searchActivity.refreshLayout.setLoading(false);
		if(NetworkUtils.isNetworkAvailable(searchActivity.context))
		{
			MessageToast.showError(searchActivity.context, "获取数据发生错误");
		}else{
			MessageToast.showError(searchActivity.context, "没有网络连接");
		}
	}

	@Override
	public void onSuccess(String response) {
		searchActivity.refreshLayout.setLoading(false);
		
		Gson gson = new Gson();
		SearchJobPageTypeToken typeToken = new SearchJobPageTypeToken(this);
		Type type = typeToken.getType();
		
		JobListItemBean jobs = gson.fromJson(response, type);
		String resultCode = jobs.getResultCode();
		// Result codes are mapped to a state first: 2000 gives 0 and appends the data, 4019 gives
		// 1 and toasts that there is no more data, and 4000 gives 2 and toasts the server's
		// description. Any other code leaves -1, which matches no case, so nothing happens.
		int state = -1;
		switch(resultCode){
		case "2000":
			state = 0;
			break;
		case "4019":
			state = 1;
			break;
		case "4000":
			state = 2;
			break;
		}
		
		switch(state){
		case 0:
			
			searchActivity.adapter.appendJobs(jobs.getData());
			break;
		case 1:
			
			MessageToast.showError(searchActivity.context, "暂时没有更多数据了");
			break;
		case 2:
			
			MessageToast.showError(searchActivity.context, jobs.getResultDescription());
			break;
		}
	}

}
