/*
 * Searches applicants by the text in the search box and lists them with load-more paging. search
 * sends the query from apply id "0" with a refresh callback, and onLoad repeats the query from the
 * last listed item's apply id with a load-more callback. Pull-to-refresh makes no request and only
 * stops the indicator. Button taps and the keyboard action go to separate listener classes that
 * hold this activity.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;
import com.zalrevo.widget.BaseActivity;
import com.zalrevo.widget.RefreshLayout;
import com.zalrevo.widget.RefreshListener;
import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.boss.api.SearchApi;
import com.zalrevo.zuixinzhaopin.boss.bean.ApplyListBean.ApplyItemBean;
import app.util.EmojiInputWatcher;

import java.util.ArrayList;

/**
 * 查找申请将列表
 */
public class SearchApplyActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,RefreshListener{

	/**返回*/
	public RelativeLayout backLayout;
	/**搜索*/
	public RelativeLayout searchLayout,searchButton;
	/**无数据时显示图示*/
	public ImageView noDataImage;
	/**搜索栏*/
	public EditText searchEdit;
	/**网络请求*/
	public SearchApi searchApi;
	
	public RefreshLayout refreshLayout;
	public ListView listView;
	public SearchApplyAdapter adapter;
	/**
	 * Final, so this activity and the adapter built in initData keep sharing one list instance.
	 */
	public final ArrayList<ApplyItemBean> items=new ArrayList<ApplyItemBean>();
	
	/**
	 * 初始化视图
	 */
	public void initViews(){
		noDataImage=findViewById(R.id.sal_no_data);
		searchButton=findViewById(R.id.sal_search_bt);
		searchLayout=findViewById(R.id.sal_search_layout);
		backLayout=findViewById(R.id.search_apply_return);
		refreshLayout=findViewById(R.id.sal_swipe_ly);
		listView=findViewById(R.id.sal_listview);
		refreshLayout.setColorScheme(R.color.green, R.color.gold, R.color.red, R.color.red);
		refreshLayout.setmListView(listView);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setOnLoadListener(this);
		searchEdit=findViewById(R.id.sal_editext);
		
		// context is set in onCreate before initViews runs, so the watcher receives this activity.
		new EmojiInputWatcher(context).bind(searchEdit);
		
		searchButton.setOnClickListener(clickListener);
		backLayout.setOnClickListener(clickListener);
		searchEdit.setOnEditorActionListener(new SearchApplyEditorActionListener(this));
	}
	
	/**
	 * Created when the activity is constructed, before initViews attaches it.
	 */
	private View.OnClickListener clickListener=new SearchApplyClickListener(this);
	
	/**
	 * 初始化数据
	 */
	public void initData(){
		adapter=new SearchApplyAdapter(this,context, items);
		listView.setAdapter(adapter);
		searchApi=new SearchApi(context);
	}
	
	public Context context;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_apply_layout);
		setTranslucentStatus(true);
		this.context=this;
		initViews();
		initData();
	}
	
	/**
	 * 搜索
	 */
	public void search(){
		// A new search always starts from apply id "0".
		searchApi.searchUserInfo(searchEdit.getText().toString(), "0", new SearchApplyRefreshCallback(this));
	}
	
	@Override
	public void onRefresh() {
		// Refresh only hides the indicator. New results come only from search or onLoad.
		refreshLayout.setRefreshing(false);
	}

	@Override
	public void onLoad() {
		// count is the index of the last item, and -1 when the list is empty, which makes the
		// cursor "0". With three items, index 2 gives that item's apply id.
		int count=adapter.items.size()-1;
		String applyid;
		if (count<0) {applyid="0";}else {
			applyid=adapter.items.get(count).getApplyId();
		}
		// The search box is read again here, so text edited since the last search is used for the
		// next page.
		searchApi.searchUserInfo(searchEdit.getText().toString(),applyid, new SearchApplyLoadMoreCallback(this));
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
