/*
 * Lists entries for the logged-in user with pull-to-refresh and load-more paging. initData
 * attaches a JobListAdapter over the items list and triggers the first refresh. onRefresh asks for
 * a page starting from "0", and onLoad continues from the last loaded item's resume id, ten items
 * per request. Responses go to the refresh and load-more callbacks, which each hold this activity.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zalrevo.widget.BaseActivity;
import com.zalrevo.widget.RefreshLayout;
import com.zalrevo.widget.RefreshListener;
import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.job.api.ResumeRequest;
import com.zalrevo.zuixinzhaopin.job.bean.JobListItemBean.JoblistData;
import com.zalrevo.zuixinzhaopin.login.LoginPrefs;

import java.util.ArrayList;

/**
 * 已发布的职位列表
 */
public class PublishJobListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,View.OnClickListener,RefreshListener{
	public ListView listView;
	public JobListAdapter adapter;
	/**下拉刷新控制*/
	public RefreshLayout refreshLayout;
	/**网络请求*/
	public ResumeRequest resumeRequest;
	/**列表项对象的集合*/
	public ArrayList<JoblistData> items=new ArrayList<>();
	public ImageView noDataImage;
	public TextView titleText;
	public RelativeLayout backLayout;
	
	/**
	 * 初始化视图
	 */
	public void initViews(){
		noDataImage=findViewById(R.id.publish_no_data);
		listView=findViewById(R.id.publish_listview);
		refreshLayout=findViewById(R.id.publish_swipe_ly);
		// The same colour fills all four colour slots, giving a single-colour indicator.
		refreshLayout.setColorScheme(R.color.main_blue_color, R.color.main_blue_color, R.color.main_blue_color, R.color.main_blue_color);
		refreshLayout.setmListView(listView);
		titleText=findViewById(R.id.publish_title);
		backLayout=findViewById(R.id.publish_return);
		
		backLayout.setOnClickListener(this);
		refreshLayout.setOnRefreshListener(this);
		// This activity is its own refresh, load and back-click listener.
		refreshLayout.setOnLoadListener(this);
	}
	
	/**
	 * 初始化数据
	 */
	public void initData(){
		adapter=new JobListAdapter(this,context,items);
		listView.setAdapter(adapter);
		resumeRequest=new ResumeRequest();
		
		// The first page is requested as soon as the adapter is attached.
		onRefresh();
	}
	
	/**
	 * 下拉刷新，加载第一页
	 */
	@Override
	public void onRefresh() {
		String userid=new LoginPrefs(context).getUserId();
		// Requests a page starting at "0" with page size "10", for the user id read fresh from
		// LoginPrefs on each call.
		resumeRequest.getResumeListForUser("0", "10",userid, new PublishJobListRefreshCallback(this));
	}

	@Override
	public void onLoad() {
		String userid=new LoginPrefs(context).getUserId();
		// The cursor is the resume id of the adapter's last item. With an empty list it is an
		// empty string, not the "0" that onRefresh sends.
		String newsid=adapter.items.size()>0?adapter.items.get(adapter.items.size()-1).getResumeId():"";
		resumeRequest.getResumeListForUser(newsid, "10", userid,new PublishJobListLoadMoreCallback(this));
	}

	@Override
	public void onClick(View v) {
		// Only the back button is wired to this listener, and it closes the screen.
		switch (v.getId()) {
		case R.id.publish_return:
			finish();
			break;

		default:
			break;
		}
	}
	
	public Context context;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.boss_publish_job_list);
		setTranslucentStatus(true);
		// Must be set before initViews and initData, since the adapter and LoginPrefs are built
		// from it.
		this.context=this;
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
