/*
 * Lists applications in a pull-to-refresh list. onCreateView inflates the layout and wires the
 * views. It then builds the adapter over applyItems, the two APIs and LoginPrefs, asks whether the
 * company info is complete, and fetches the first page. Pulling down calls onRefresh, which
 * requests from id 0. Pulling up at the last row calls onLoad, which requests the page after the
 * last loaded item's id. Pages hold ten items, and ApplyListLoadMoreCallback appends to the
 * adapter and clears RefreshLayout's loading state.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zalrevo.widget.RefreshLayout;
import com.zalrevo.widget.RefreshListener;
import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.boss.api.ApplyApi;
import com.zalrevo.zuixinzhaopin.boss.api.PostOfficeApi;
import com.zalrevo.zuixinzhaopin.boss.bean.ApplyListBean.ApplyItemBean;
import com.zalrevo.zuixinzhaopin.login.LoginPrefs;

import java.util.ArrayList;

public class BossHomeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, RefreshListener {

	public View rootView;

	// listView
	public ListView listView;

	public ApplyListAdapter adapter;

	// RefreshLayout
	public RefreshLayout refreshLayout;

	// TopBar
	public RelativeLayout editButton;

	public RelativeLayout searchButton;

	// APi
	public ApplyApi bossApi;
	public PostOfficeApi postOfficeApi;

	/**
	 * BossHomeClickListener also reads this for the company-info flag before opening the publish
	 * screen.
	 */
	public LoginPrefs loginPrefs;

	// 数据
	public final ArrayList<ApplyItemBean> applyItems = new ArrayList<ApplyItemBean>();

	


	/**
	 * 组件初始化
	 */
	public void initViews() {

		this.listView = this.rootView.findViewById(R.id.bf1_listview);

		this.refreshLayout = this.rootView.findViewById(R.id.bf1_swipe_ly);

		this.refreshLayout.setColorScheme(R.color.main_blue_color, R.color.main_blue_color, R.color.main_blue_color, R.color.main_blue_color);

		// This also makes RefreshLayout the list's scroll listener, which load-more detection
		// depends on.
		this.refreshLayout.setmListView(this.listView);

		this.searchButton = this.rootView.findViewById(R.id.bf1_search_bt);

		this.editButton = this.rootView.findViewById(R.id.bf1_edit_bt);

		this.refreshLayout.setOnRefreshListener(this);

		this.refreshLayout.setOnLoadListener(this);

		this.searchButton.setOnClickListener(clickListener);

		this.editButton.setOnClickListener(clickListener);

	}

	public void registerCallback() {

		postOfficeApi.isInfoComplete(new InfoCompleteCallback(BossHomeFragment.this));
		

	}
	
	

	/**
	 * 数据初始化
	 */

	public void initData() {

		// onLoad reads adapter.items to find the last loaded id.
		adapter = new ApplyListAdapter(BossHomeFragment.this, getActivity(), applyItems);

		listView.setAdapter(adapter);

		loginPrefs = new LoginPrefs(getActivity());

		bossApi = new ApplyApi(getActivity());

		postOfficeApi = new PostOfficeApi(getActivity());

		// registerCallback uses postOfficeApi, and onRefresh uses bossApi, so both calls must
		// follow their creation above.
		this.registerCallback();

		this.onRefresh();

	}

	


	/**
	 * Fragment回调
	 */
	@Override
	public void onAttach(Activity activity) {

		super.onAttach(activity);

	}

	/**
	 * 创建视图
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.boss_fragment1, container, false);

		this.initViews();

		// initData must follow initViews, because it sets the adapter on the listView found there.
		this.initData();

		return rootView;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {

		super.onSaveInstanceState(outState);

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		
	}

	/**
	 * 初始加载数据
	 */
	@Override
	public void onRefresh() {

		// The arguments are the starting id and the page size, and an id of 0 requests from the
		// beginning.
		bossApi.getApplyList("0", "10", new ApplyListCallback(BossHomeFragment.this));

	}

	

	@Override
	public void onLoad() {

		// With 10 items, num is 9 and the tenth item's apply id becomes the cursor. With none, num
		// is -1 and the request starts from 0, like a refresh.
		int num = adapter.items.size() - 1;

		String lastId;

		if (num < 0)

			lastId = "0";

		else

			lastId = adapter.items.get(num).getApplyid();

		bossApi.getApplyList(lastId, "10", new ApplyListLoadMoreCallback(BossHomeFragment.this));

	}

	
	/**
	 * 按钮点击监听
	 */
	public View.OnClickListener clickListener = new BossHomeClickListener(this);

}
