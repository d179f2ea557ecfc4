/*
 * Shows a recruiter list in a ListView inside a RefreshLayout. A pull-down refresh asks ApplyApi
 * for the list from the start, and a load at the bottom asks for the items after the last one the
 * adapter holds. Each kind of reply goes to its own callback built with this activity. onCreate
 * sets context, then binds the views, then builds the adapter and repository and starts the first
 * load, an order that initData relies on.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;
import com.zalrevo.widget.BaseActivity;
import com.zalrevo.widget.RefreshLayout;
import com.zalrevo.widget.RefreshListener;
import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.boss.api.ApplyApi;
import com.zalrevo.zuixinzhaopin.boss.bean.RecruiterBean.RecruiterData;

import java.util.ArrayList;

public class InviteListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
			View.OnClickListener, RefreshListener {
	
	public InviteListAdapter adapter;
	public Context context;
	/**
	 * Handed to InviteListAdapter when the adapter is built.
	 */
	public ArrayList<RecruiterData> recruiters = new ArrayList<RecruiterData>();
	public ListView listView;
	public RefreshLayout refreshLayout;
	public RelativeLayout returnLayout;
	public ImageView noDataImage;
	public ApplyApi inviteRepo;

	public void initViews() {
		listView = findViewById(R.id.invite_listview);
		refreshLayout = findViewById(R.id.invite_swipe_ly);
		returnLayout = findViewById(R.id.b_invite_return);
		noDataImage = findViewById(R.id.invite_no_data);
		// setColorScheme takes four colors; the same blue is used for each.
		refreshLayout.setColorScheme(R.color.main_blue_color,
				R.color.main_blue_color, R.color.main_blue_color,
				R.color.main_blue_color);
		// Gives the RefreshLayout the list it wraps; this activity handles both the pull-down
		// refresh and the load-more calls.
		refreshLayout.setmListView(listView);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setOnLoadListener(this);
		returnLayout.setOnClickListener(this);
	}

	public void initData() {
		// The adapter receives this activity twice, once as the first argument and once as the
		// second.
		adapter = new InviteListAdapter(InviteListActivity.this, this,
				recruiters);
		listView.setAdapter(adapter);
		// Must exist before onRefresh runs just below, and uses context set in onCreate.
		inviteRepo = new ApplyApi(context);
		// The first load sends the same request as onRefresh(): "1" with id "0".
		onRefresh();
	}

	/*
	 * 获得简历投递数据
	 */
	// 下拉刷新
	@Override
	public void onRefresh() {
		// The first argument is "1" in both refresh and load; only the id differs.
		inviteRepo.getRecruiterResumes("1", "0",
				new InviteListRefreshCallback(InviteListActivity.this));
	}

	@Override
	public void onLoad() {
		// Asks for the items after the last one the adapter holds, passing that item's F_id. With
		// 10 items, that is the id at index 9. An empty list sends "0", the same request as onRefresh(),
		// but the result goes to InviteListLoadCallback.
		int size = adapter.items.size();
		int position = size - 1;
		String itemId = "0";
		if (position >= 0) {
			itemId = adapter.items.get(position).getF_id();
		}
		inviteRepo.getRecruiterResumes("1", itemId,
				new InviteListLoadCallback(InviteListActivity.this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the return button is registered with this listener.
		case R.id.b_invite_return:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.boss_invite_list);
		setTranslucentStatus(true);
		// Set before initData, which passes it to ApplyApi.
		context = InviteListActivity.this;
		initViews();
		initData();

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(InviteListActivity.this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(InviteListActivity.this);
	}
}
