/*
 * Shows the user's job deliveries in a pull-to-refresh list with load-more, reusing
 * CollectItemBean for its entries. initViews wires the refresh layout and the back button, and
 * initData creates the adapter, shows any cached list and always triggers a network refresh. Both
 * refresh and load-more call getJobSeekers with 2 as the first argument and differ only in the
 * cursor and the callback.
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

public class DeliverListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshListener {

	public Context context;

	public RefreshLayout refreshLayout;
	public ListView listView;
	public ImageView noDataImage;
	public RelativeLayout returnLayout;

	public DeliverListAdapter deliverAdapter;
	public ResumeRequest jobListApi;
	public JobListCache jobListCache;

	public ArrayList<CollectItemBean.CollectData> deliverList = new ArrayList<CollectItemBean.CollectData>();

	public void initViews() {
		noDataImage = findViewById(R.id.deliver_no_data);
		listView = findViewById(R.id.deliver_listview);
		refreshLayout = findViewById(R.id.deliver_swipe_ly);
		refreshLayout.setColorScheme(R.color.main_blue_color,
				R.color.main_blue_color, R.color.main_blue_color,
				R.color.main_blue_color);
		refreshLayout.setmListView(listView);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setOnLoadListener(this);

		returnLayout = findViewById(R.id.deliver_return);
		returnLayout.setOnClickListener(new BackClickListener(this));
	}

	public void initData() {
		// The adapter is created here, so initViews alone leaves the list without one; onCreate
		// calls initData straight after initViews.
		deliverAdapter = new DeliverListAdapter(this, this, deliverList);
		listView.setAdapter(deliverAdapter);
		jobListApi = new ResumeRequest(context);
		jobListCache = new JobListCache(context);
		if (!"".equals(jobListCache.getDeliverList())) {
			// Any failure while parsing or applying the cache is swallowed and leaves the list as
			// it was, and the refresh below still runs.
			try {
				Gson gson = new Gson();
				Type type = new DeliverListTypeToken(this).getType();
				CollectItemBean dataList = gson.fromJson(
						jobListCache.getDeliverList(), type);
				switch (dataList.getResultCode()) {
				// Only result code 2000 uses the cache. The no-data image is hidden, the adapter's
				// items are emptied, and then the cached entries are added.
				case "2000":
					noDataImage.setVisibility(View.GONE);
					deliverAdapter.items.removeAll(deliverAdapter.items);
					deliverAdapter.addItems(dataList.getData());
					break;
				}
			} catch (Exception e) {
			}
		}
		onRefresh();
	}

	@Override
	public void onRefresh() {
		jobListApi.getJobSeekers("2", "0",
				new DeliverListCallback(this));
	}

	@Override
	public void onLoad() {
		// The paging cursor is the last item's f_id. For an empty list, position is -1 and 0 is
		// sent, matching onRefresh. With 5 items, items.get(4) supplies it.
		int position = deliverAdapter.items.size() - 1;
		String f_id;
		if (position < 0) {
			f_id = "0";
		} else {
			f_id = deliverAdapter.items.get(position).getF_id();
		}
		jobListApi.getJobSeekers("2", f_id, new DeliverMoreCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.deliver_list_layout);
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
