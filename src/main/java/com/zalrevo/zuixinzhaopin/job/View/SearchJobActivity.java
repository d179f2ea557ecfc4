/*
 * Runs a job search screen. The search button and the keyboard action go to their own listeners,
 * and paging comes through RefreshLayout's load callback. searchJobs asks SearchApi for the first
 * page with start id "0" and records the keyword; onLoad asks for the next page, using the resume
 * id of the adapter's last item as the start id. Pull-to-refresh only stops its indicator.
 * First-page and next-page replies go to separate callbacks, each given this activity.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import app.util.EmojiInputWatcher;
import com.zalrevo.widget.BaseActivity;
import com.zalrevo.widget.RefreshLayout;
import com.zalrevo.widget.RefreshListener;
import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.job.api.SearchApi;
import com.zalrevo.zuixinzhaopin.job.bean.JobListItemBean;

import java.util.ArrayList;

public class SearchJobActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshListener {

    public ImageView noDataIcon;

    public EditText searchEdit;
    public TextView searchText;
    public RelativeLayout searchBt;
    public RelativeLayout returnLayout;
    public RelativeLayout searchLayout;


    public RefreshLayout refreshLayout;

    public ListView listView;

    public SearchJobAdapter adapter;
    /**
     * Handed to the adapter in initAdapter.
     */
    public ArrayList<JobListItemBean.JoblistData> jobList = new ArrayList<JobListItemBean.JoblistData>();

    private View.OnClickListener clickListener = new SearchJobClickListener(this);

    public Context context;

    /**
     * Built in initAdapter; searchJobs and onLoad need it, so neither may run before onCreate
     * finishes.
     */
    public SearchApi searchApi;

    /** The keyword of the last search run, whose results the list shows. */
    public String searchedKeyword = "";

    @Override
    public void onRefresh() {
        // No request is made; the indicator is turned off right away.
        refreshLayout.setRefreshing(false);
    }

    /**
     * 以最后一条的id为起点加载下一页
     */
    @Override
    public void onLoad() {
        // Example: with 10 loaded items last is 9 and the next page starts from item 9's resume
        // id; with none, last is -1 and "0" is sent, as for a first page.
        int last = adapter.jobs.size() - 1;
        String resumeId = "0";
        if (last < 0) {
            resumeId = "0";
        } else {
            resumeId = adapter.jobs.get(last).getResumeId();
        }
        // A following page continues the search that loaded the list, whatever is typed now; with
        // nothing loaded yet, the typed text is searched.
        String keyword = last < 0 ? searchEdit.getText().toString() : searchedKeyword;
        searchApi.searchPosition(keyword, resumeId, new SearchJobPageCallback(this));
    }

    public void initViews() {

        noDataIcon = findViewById(R.id.search_job_no_data);

        searchLayout = findViewById(R.id.search_job_layout);
        searchEdit = findViewById(R.id.search_job_edit);
        EmojiInputWatcher emojiWatcher = new EmojiInputWatcher(this);
        emojiWatcher.bind(searchEdit);

        searchText = findViewById(R.id.search_job_text);
        searchBt = findViewById(R.id.search_job_bt);
        returnLayout = findViewById(R.id.search_return);
        refreshLayout = findViewById(R.id.search_job_refresh);

        refreshLayout = findViewById(R.id.search_job_refresh);
        listView = findViewById(R.id.search_job_listview);

        // All four colors are the same blue, so the indicator does not change color.
        refreshLayout.setColorScheme(R.color.main_blue_color, R.color.main_blue_color,
                R.color.main_blue_color, R.color.main_blue_color);
        refreshLayout.setmListView(listView);
        refreshLayout.setOnRefreshListener(this);
        // This activity answers both pull-to-refresh and load-more.
        refreshLayout.setOnLoadListener(this);

        returnLayout.setOnClickListener(clickListener);
        searchBt.setOnClickListener(clickListener);

        searchEdit.setOnEditorActionListener(new SearchJobEditorActionListener(this));

    }

    public void initAdapter() {
        // Needs context and listView, so it runs after onCreate sets context and initViews binds
        // the list.
        adapter = new SearchJobAdapter(this, context, jobList);
        listView.setAdapter(adapter);

        searchApi = new SearchApi(context);
    }

    /**
     * 获取第一页数据
     */
    public void searchJobs() {

        // Stores the typed text in searchedKeyword so later pages continue this search.
        String keyword = searchedKeyword = searchEdit.getText().toString();
        // A start id of "0" asks for the first page.
        String resumeId = "0";

        searchApi.searchPosition(keyword, resumeId, new SearchJobListCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_job_layout);
        // Set before initAdapter, which builds the adapter and SearchApi from it.
        context = SearchJobActivity.this;
        initViews();
        initAdapter();
        setTranslucentStatus(true);

    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计----------------start
        MobclickAgent.onPause(this);
        //友盟统计----------------end
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟统计----------------start
        MobclickAgent.onResume(this);
        //友盟统计----------------end
    }

}
