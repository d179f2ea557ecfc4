/*
 * Shows a list of recruiter resume entries from ApplyApi, with pull-to-refresh and load-more.
 * onCreateView runs initViews before initData, because initData attaches the adapter to the list
 * view found there and then starts the first refresh. Refresh and load-more both call
 * getRecruiterResumes with the same first argument "2". Refresh sends cursor "0", load-more sends
 * the last entry's F_id, and each uses its own callback.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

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
import com.zalrevo.zuixinzhaopin.boss.api.ApplyApi;
import com.zalrevo.zuixinzhaopin.boss.bean.RecruiterBean.RecruiterData;

import java.util.ArrayList;

public class ResumeTab extends Fragment implements SwipeRefreshLayout.OnRefreshListener, RefreshListener {

	public View rootView;

	public RecruiterAdapter adapter;

	public RefreshLayout refreshLayout;

	public ListView listView;

	public ImageView noDataView;

	public ApplyApi bossApi;

	public ArrayList<RecruiterData> recruiters = new ArrayList<RecruiterData>();

	public void initViews() {

		noDataView = rootView.findViewById(R.id.bf2_tab1_no_data);

		listView = rootView.findViewById(R.id.bf2_tab1_listview);

		refreshLayout = rootView.findViewById(R.id.bf2_tab1_swipe_ly);

		refreshLayout.setColorScheme(R.color.main_blue_color, R.color.main_blue_color, R.color.main_blue_color, R.color.main_blue_color);

		refreshLayout.setmListView(listView);

		refreshLayout.setOnRefreshListener(this);

		refreshLayout.setOnLoadListener(this);

	}

	public void initData() {

		adapter = new RecruiterAdapter(ResumeTab.this, getActivity(), recruiters);

		listView.setAdapter(adapter);

		bossApi = new ApplyApi(getActivity());

		// bossApi must exist before this call, because onRefresh uses it at once.
		onRefresh();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.bf2_tab1, container, false);

		this.initViews();

		this.initData();

		return rootView;

	}

	@Override
	public void onRefresh() {

		bossApi.getRecruiterResumes("2", "0", new RecruiterRefreshCallback(this));

	}

	@Override
	public void onLoad() {

		// Reads the adapter's list. With 5 entries, num is 4 and lastId is the F_id at index 4.
		// With none, num is -1 and the cursor falls back to "0".
		int num = adapter.recruiters.size() - 1;

		String lastId;

		if (num < 0)

			lastId = "0";

		else

			lastId = adapter.recruiters.get(num).getF_id();

		bossApi.getRecruiterResumes("2", lastId, new RecruiterLoadMoreCallback(this));

	}

}
