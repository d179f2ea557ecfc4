/*
 * Handles the reply to a new job search. It parses the reply into a JobListItemBean through a type
 * token, replaces the adapter's rows and shows or hides the no-data icon. A failure shows a toast
 * chosen by connectivity.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.view.View;

import app.util.NetworkUtils;
import app.util.ResultCallback;
import com.google.gson.Gson;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.job.bean.JobListItemBean;

import java.lang.reflect.Type;

class SearchJobListCallback implements ResultCallback{

	final SearchJobActivity searchActivity;
	
	SearchJobListCallback(SearchJobActivity activity) {
		this.searchActivity = activity;
	}

	@Override
	public void onFailure(Exception e) {
		if(NetworkUtils.isNetworkAvailable(searchActivity.context))
		{
			MessageToast.showError(searchActivity.context, "获取数据发生错误");
		}else{
			MessageToast.showError(searchActivity.context, "没有网络连接");
		}
	}

	@Override
	public void onSuccess(String response) {
		SearchJobListTypeToken typeToken = new SearchJobListTypeToken(this);
		// The token supplies JobListItemBean's type for Gson.fromJson.
		Type type = typeToken.getType();
		
		Gson gson =new Gson();
		JobListItemBean jobs = gson.fromJson(response,type);
		String resultCode = jobs.getResultCode();
		switch(resultCode){
		case "2000":
			searchActivity.noDataIcon.setVisibility(View.GONE);
			
			// The existing rows are cleared before appending, so a new search replaces the list
			// instead of extending it.
			searchActivity.adapter.jobs.removeAll(searchActivity.adapter.jobs);
			searchActivity.adapter.appendJobs(jobs.getData());
			break;
		case "4019":
			// With the list emptied, appending it to itself adds nothing. The call still runs
			// notifyDataSetChanged, so the view redraws the empty list.
			searchActivity.adapter.jobs.removeAll(searchActivity.adapter.jobs);
			searchActivity.adapter.appendJobs(searchActivity.adapter.jobs);
			searchActivity.noDataIcon.setVisibility(View.VISIBLE);
			MessageToast.showError(searchActivity.context, "暂时没有更多数据了");
			break;
		// 4000 only shows a toast and leaves the current rows and the icon as they are.
		case "4000":
			MessageToast.showError(searchActivity.context, "暂时没有更多数据了");
			break;
		}
	}

}
