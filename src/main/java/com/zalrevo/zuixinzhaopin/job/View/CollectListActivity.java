/*
 * Shows the user's collected jobs in a list with pull-to-refresh and load-more. initViews wires
 * the refresh layout and the adapter, then initData shows any cached list at once and always
 * follows with a network refresh. Refresh asks from cursor 0 and load-more from the f_id of the
 * last item, and the callback objects given this activity apply the results.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.zalrevo.widget.BaseActivity;
import com.zalrevo.widget.RefreshLayout;
import com.zalrevo.widget.RefreshListener;
import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.job.api.ResumeRequest;
import com.zalrevo.zuixinzhaopin.job.bean.CollectItemBean;
import com.zalrevo.zuixinzhaopin.job.cache.JobListCache;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CollectListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshListener {

	public Context context;

	public RefreshLayout refreshLayout;
	public ListView listView;
	public ImageView noDataImage;
	public RelativeLayout returnLayout;

	public CollectListAdapter collectAdapter;
	public ResumeRequest jobListApi;
	public JobListCache jobListCache;

	/**
	 * Handed to the adapter in initViews as its starting list.
	 */
	public List<CollectItemBean.CollectData> collectList = new ArrayList<CollectItemBean.CollectData>();

	public void initViews() {
		noDataImage = findViewById(R.id.collect_no_data);
		listView = findViewById(R.id.collect_listview);
		refreshLayout = findViewById(R.id.collect_swipe_ly);
		// The same colour is passed for all four spinner colours.
		refreshLayout.setColorScheme(R.color.main_blue_color,
				R.color.main_blue_color, R.color.main_blue_color,
				R.color.main_blue_color);
		refreshLayout.setmListView(listView);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setOnLoadListener(this);
		collectAdapter = new CollectListAdapter(this, this, collectList);
		listView.setAdapter(collectAdapter);
		returnLayout = findViewById(R.id.collect_return);
		returnLayout.setOnClickListener(new CollectCloseListener(this));
	}

	public void initData() {
		jobListApi = new ResumeRequest(context);
		jobListCache = new JobListCache(context);
		// Runs after initViews because it uses the adapter and noDataImage. An empty cache skips
		// straight to the refresh.
		if (!"".equals(jobListCache.getCollectList())) {
			Gson gson = new Gson();
			Type type = new CollectItemTypeToken(this).getType();
			CollectItemBean dataList = gson.fromJson(
					jobListCache.getCollectList(), type);
			switch (dataList.getResultCode()) {
			// Only result code 2000 shows cached items. The no-data image is hidden, the adapter's
			// items are cleared by removing all of themselves, and then the cached data is added.
			case "2000":
				noDataImage.setVisibility(View.GONE);
				collectAdapter.items.removeAll(collectAdapter.items);
				collectAdapter.addItems(dataList.getData());
				break;
			}
		}
		onRefresh();
	}

	@Override
	public void onRefresh() {
		jobListApi.getCollectedJobs("0", new CollectRefreshCallback(this));
	}

	@Override
	public void onLoad() {
		// The last item's f_id is the paging cursor. With 10 items, position is 9 and items.get(9)
		// supplies it. An empty list gives -1, so 0 is sent, the same as a refresh.
		int position = collectAdapter.items.size() - 1;
		String f_id;
		if (position < 0) {
			f_id = "0";
		} else {
			f_id = collectAdapter.items.get(position).getF_id();
		}
		jobListApi.getCollectedJobs(f_id, new CollectLoadMoreCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.boss_collect_lsit_layout);
		setTranslucentStatus(true);
		context = this;
		initViews();
		initData();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
