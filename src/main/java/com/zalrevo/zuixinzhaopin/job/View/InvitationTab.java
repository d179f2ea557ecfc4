/*
 * Shows received invitations in a list with pull-to-refresh and load-more. onCreateView sets the
 * context, then initViews ties the RefreshLayout to the list and registers this fragment for both
 * refresh and load, and then initData builds the adapter over the invitations list and the
 * ResumeRequest and runs the first refresh. Both loads call getJobSeekers with type "1". A refresh
 * starts at "0", and load-more passes the id of the adapter's last item, and separate callbacks
 * handle each reply.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.zalrevo.widget.RefreshLayout;
import com.zalrevo.widget.RefreshListener;
import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.job.api.ResumeRequest;
import com.zalrevo.zuixinzhaopin.job.bean.CollectItemBean.CollectData;

import java.util.ArrayList;

/**
 * 消息 tab 1: invitations received (JobSeekers type "1").
 */
public class InvitationTab extends Fragment implements SwipeRefreshLayout.OnRefreshListener, RefreshListener {

	public View rootView;

	public InvitationAdapter adapter;

	public RefreshLayout refreshLayout;

	public ListView listView;

	public ImageView noDataView;

	public ResumeRequest jobApi;

	public Context context;

	public ArrayList<CollectData> invitations = new ArrayList<CollectData>();

	public void initViews() {

		noDataView = rootView.findViewById(R.id.jf2_tab1_no_data);

		listView = rootView.findViewById(R.id.jf2_tab1_listview);

		refreshLayout = rootView.findViewById(R.id.jf2_tab1_swipe_ly);

		refreshLayout.setColorScheme(R.color.main_blue_color, R.color.main_blue_color, R.color.main_blue_color, R.color.main_blue_color);

		refreshLayout.setmListView(listView);

		refreshLayout.setOnRefreshListener(this);

		refreshLayout.setOnLoadListener(this);

	}

	public void initData() {

		adapter = new InvitationAdapter(InvitationTab.this, context, invitations);

		listView.setAdapter(adapter);

		jobApi = new ResumeRequest(context);

		// Runs only after jobApi is assigned, because onRefresh calls it directly.
		onRefresh();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.jf2_tab1, container, false);

		// Must be set before initData, which builds the adapter and ResumeRequest from it.
		context = getActivity();

		this.initViews();

		this.initData();

		return rootView;

	}

	public void openDetail(Intent intent) {
		startActivity(intent);
	}

	@Override
	public void onRefresh() {

		// Always starts from "0", so a refresh asks for the first page regardless of what is
		// already loaded.
		jobApi.getJobSeekers("1", "0", new InvitationRefreshCallback(this));

	}

	@Override
	public void onLoad() {

		// Index of the last loaded row: with 5 items num is 4 and item 4's f_id becomes the
		// cursor; with no items num is -1 and "0" is sent, the same start a refresh uses.
		int num = adapter.items.size() - 1;

		String lastId;

		if (num < 0)

			lastId = "0";

		else

			lastId = adapter.items.get(num).getF_id();

		jobApi.getJobSeekers("1", lastId, new InvitationLoadMoreCallback(this));

	}

}
