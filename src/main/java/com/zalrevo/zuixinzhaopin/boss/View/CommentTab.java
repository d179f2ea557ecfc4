/*
 * Shows a list of comments from DiscussRequest, with pull-to-refresh and load-more. onCreateView
 * inflates the layout, then initViews connects the RefreshLayout to the list and registers this
 * fragment for both gestures. initData then builds the adapter and request objects and fires the
 * first refresh. A refresh always asks for cursor "0". Load-more sends the discussId of the
 * adapter's last comment. Each reply goes to its own callback.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.content.Context;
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
import com.zalrevo.zuixinzhaopin.job.api.DiscussRequest;
import com.zalrevo.zuixinzhaopin.job.bean.CommentBean.CommentData;

import java.util.ArrayList;

public class CommentTab extends Fragment implements SwipeRefreshLayout.OnRefreshListener, RefreshListener {

	public View rootView;

	public CommentAdapter adapter;

	public RefreshLayout refreshLayout;

	public ListView listView;

	public ImageView noDataView;

	public ArrayList<CommentData> comments = new ArrayList<CommentData>();

	public ApplyApi bossApi;

	public DiscussRequest commentApi;
	
	public Context context;

	/**
	 * Must run before initData, because initData attaches the adapter to the listView found here.
	 */
	public void initViews() {

		noDataView = rootView.findViewById(R.id.bf2_tab2_no_data);

		listView = rootView.findViewById(R.id.bf2_tab2_listview);

		refreshLayout = rootView.findViewById(R.id.bf2_tab2_swipe_ly);

		refreshLayout.setColorScheme(R.color.main_blue_color, R.color.main_blue_color, R.color.main_blue_color, R.color.main_blue_color);

		refreshLayout.setmListView(listView);

		refreshLayout.setOnRefreshListener(this);

		refreshLayout.setOnLoadListener(this);

	}

	public void initData() {

		adapter = new CommentAdapter(this, getActivity(), comments);
		
		commentApi =new DiscussRequest(getActivity());

		listView.setAdapter(adapter);

		bossApi = new ApplyApi(getActivity());

		// This needs commentApi, so it has to stay after the request object is built.
		onRefresh();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.bf2_tab2, container, false);
		
		context=getActivity();

		this.initViews();

		this.initData();

		return rootView;

	}

	@Override
	public void onRefresh() {

		commentApi.getDiscuss("", "0", new CommentRefreshCallback(this));

	}

	@Override
	public void onLoad() {

		// With 10 comments, num is 9 and the cursor is the discussId at index 9. An empty list
		// gives -1, which falls back to "0", the same cursor a refresh sends.
		int num = adapter.comments.size() - 1;

		String lastId;

		if (num < 0)

			lastId = "0";

		else

			lastId = adapter.comments.get(num).getDiscussId();

		commentApi.getDiscuss("", lastId, new CommentLoadMoreCallback(this));

	}

}
