/*
 * Shows a paged list of jobs with pull-to-refresh, load-more and a search bar that checks login.
 * onCreateView runs initViews and then initData, which builds the adapter, the APIs and the cache.
 * initData fills the list from cached JSON when its result code is 2061, checks whether the user's
 * info is complete and then refreshes from the network. Refresh asks for 10 items from "0", and
 * load-more asks for 10 after the last item's resumeId.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.zalrevo.widget.RefreshLayout;
import com.zalrevo.widget.RefreshListener;
import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.boss.api.PostOfficeApi;
import com.zalrevo.zuixinzhaopin.job.api.ResumeRequest;
import com.zalrevo.zuixinzhaopin.job.bean.JobListItemBean;
import com.zalrevo.zuixinzhaopin.job.bean.JobListItemBean.JoblistData;
import com.zalrevo.zuixinzhaopin.job.cache.JobListCache;
import com.zalrevo.zuixinzhaopin.login.LoginPrefs;

import java.util.ArrayList;

/**
 * 职位列表 (tab 0). The cached list is shown first, then refreshed from the network.
 */
public class JobListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, RefreshListener {

	public View rootView;

	public ListView listView;

	public JobListAdapter adapter;

	public RefreshLayout refreshLayout;

	// TopBar
	public RelativeLayout searchLayout;

	// API
	public ResumeRequest jobApi;
	/**
	 * Used here only for the info-complete check in initData.
	 */
	public PostOfficeApi applyApi;

	public LoginPrefs localStore;

	public JobListCache jobCache;

	// 数据
	public final ArrayList<JoblistData> jobItems = new ArrayList<JoblistData>();

	/**
	 * 组件初始化
	 */
	public void initViews() {

		this.listView = this.rootView.findViewById(R.id.jb1_listview);

		this.refreshLayout = this.rootView.findViewById(R.id.jb1_swipe_ly);

		this.refreshLayout.setColorScheme(R.color.main_blue_color, R.color.main_blue_color, R.color.main_blue_color, R.color.main_blue_color);

		this.refreshLayout.setmListView(this.listView);

		this.searchLayout = this.rootView.findViewById(R.id.jb1_search_layout);

		this.refreshLayout.setOnRefreshListener(this);

		this.refreshLayout.setOnLoadListener(this);

		// Opening search requires login; otherwise the login screen opens instead.
		this.searchLayout.setOnClickListener(new JobListSearchClickListener(this));

	}

	/**
	 * 数据初始化
	 */
	public void initData() {

		adapter = new JobListAdapter(JobListFragment.this, getActivity(), jobItems);

		listView.setAdapter(adapter);

		localStore = new LoginPrefs(getActivity());

		jobApi = new ResumeRequest(getActivity());

		applyApi = new PostOfficeApi(getActivity());

		jobCache = new JobListCache(getActivity());

		// 缓存数据
		if (!"".equals(jobCache.getJobList())) {
			// The token subclass gives Gson the JobListItemBean type at runtime.
			JobListItemBean bean = new Gson().fromJson(jobCache.getJobList(), new JobListItemTypeToken(this).getType());
			// Only 2061 fills the list from the cache; any other code leaves it empty until the
			// network refresh replies.
			switch (bean.getResultCode()) {
			case "2061":
				adapter.addItems(bean.getData());
				break;
			}
		}

		// Started before the refresh and handled by its own callback, separate from the job list.
		applyApi.isInfoComplete(new InfoCompleteCallback(JobListFragment.this));

		// Runs even on a cache hit, so cached jobs show first and RefreshJobCallback then handles
		// the fresh page.
		this.onRefresh();

	}

	/**
	 * 创建视图
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.job_fragment1, container, false);

		this.initViews();

		this.initData();

		return rootView;

	}

	/**
	 * 初始加载数据
	 */
	@Override
	public void onRefresh() {

		// "0" is the start cursor and "10" is the page size.
		jobApi.getResumeList("0", "10", new RefreshJobCallback(JobListFragment.this));

	}

	@Override
	public void onLoad() {

		// With 10 loaded items num is 9 and item 9's resumeId is the cursor for the next 10; an
		// empty list sends "0", the same as a refresh.
		int num = adapter.items.size() - 1;

		String lastId;

		if (num < 0)

			lastId = "0";

		else

			lastId = adapter.items.get(num).getResumeId();

		jobApi.getResumeList(lastId, "10", new LoadMoreJobCallback(JobListFragment.this));

	}

}
