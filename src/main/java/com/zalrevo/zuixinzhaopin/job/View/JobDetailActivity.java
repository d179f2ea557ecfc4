/*
 * Shows one job with its comments below it and lets the user collect, discuss, send a resume or
 * call. onCreate reads the "resumeid" and "fromid" extras, then initViews finds the views and
 * attaches the shared click listener, and initData creates the APIs, reserves a header row and
 * starts loadJobInfo. That method requests the job detail and the collect status together.
 * JobDetailCallback stores detailData, attaches the adapter and only then loads comments.
 * toggleCollect and sendResume read detailData, so they need the detail to have arrived first, and
 * collectId decides whether collecting adds or removes.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrevo.widget.BaseActivity;
import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.job.api.DiscussRequest;
import com.zalrevo.zuixinzhaopin.job.api.ResumeCollectApi;
import com.zalrevo.zuixinzhaopin.job.bean.CommentBean.CommentData;
import com.zalrevo.zuixinzhaopin.job.bean.ResumeDetailBean;
import com.zalrevo.zuixinzhaopin.login.LoginPrefs;

import java.util.ArrayList;

/**
 * 职位详情: one job by the "resumeid" extra, its comments below it, and collect, discuss, send and
 * call buttons. "fromid" picks the bottom bar (see JobDetailCallback).
 */
public class JobDetailActivity extends BaseActivity {

    public Context context;

    public LoginPrefs localStore;

    public ResumeCollectApi resumeApi;

    public DiscussRequest discussApi;

    public String fromId;

    public String resumeId;

    // 收藏id, null while the job is not collected
    public String collectId;

    public ResumeDetailBean resumeDetail;

    public ResumeDetailBean.DetailData detailData;

    public JobDetailAdapter commentAdapter;

    public ArrayList<CommentData> comments = new ArrayList<CommentData>();

    public ListView listView;

    public RelativeLayout returnButton;

    public ImageView collectButton;

    public TextView discussButton;

    public TextView sendResumeButton;

    public LinearLayout discussSendBar;

    public LinearLayout callBar;

    public RelativeLayout loadingLayout;

    /**
     * Built when the activity is constructed, before onCreate, so this single instance can be
     * attached to all five views in initViews.
     */
    public View.OnClickListener clickListener = new JobDetailClickListener(this);

    public void initViews() {
        listView = findViewById(R.id.jdl_listview);
        returnButton = findViewById(R.id.jdl_return);
        collectButton = findViewById(R.id.jdl_addcollect);
        discussButton = findViewById(R.id.jdl_discuss);
        sendResumeButton = findViewById(R.id.jdl_send_resume);
        discussSendBar = findViewById(R.id.jdl_bottom1);
        callBar = findViewById(R.id.jdl_bottom2);
        loadingLayout = findViewById(R.id.jdl_loading_layout);

        returnButton.setOnClickListener(clickListener);
        collectButton.setOnClickListener(clickListener);
        discussButton.setOnClickListener(clickListener);
        sendResumeButton.setOnClickListener(clickListener);
        callBar.setOnClickListener(clickListener);
    }

    public void initData() {
        // Relies on context being set in onCreate before initData runs.
        localStore = new LoginPrefs(context);
        resumeApi = new ResumeCollectApi(context);
        discussApi = new DiscussRequest(context);
        // empty entry reserves the first row of the list for the job header
        comments.add(new CommentData());
        // The adapter is not put on the list here; JobDetailCallback attaches it only when the
        // detail reply has code 2061.
        commentAdapter = new JobDetailAdapter(this, context, comments);
        loadJobInfo();
    }

    // 职位详情和收藏状态
    public void loadJobInfo() {
        resumeApi.getResumeDetail(resumeId, new JobDetailCallback(this));
        // Sent right after the detail request without waiting for it, so the collect status may
        // arrive before or after the detail.
        loadCollectStatus();
    }

    // 收藏状态
    public void loadCollectStatus() {
        resumeApi.isCollect(resumeId, new CollectStatusCallback(this));
    }

    // 收藏 / 取消收藏
    public void toggleCollect() {
        // Null means not collected, so the job is added; otherwise the stored id is deleted.
        // detailData stays null until a 2061 detail reply, so adding needs the detail to be
        // loaded.
        if (collectId == null) {
            resumeApi.addCollect(detailData.get_userId(), detailData.getResumeId(), new AddCollectCallback(this));
        } else {
            resumeApi.deleteCollect(collectId, new RemoveCollectCallback(this));
        }
    }

    // 投递简历
    public void sendResume() {
        // Like adding a collect, this reads detailData and so needs a successful detail reply
        // first.
        resumeApi.addResumeInteraction(detailData.get_userId(), detailData.getResumeId(), new SendResumeCallback(this));
    }

    // 评论列表
    public void loadComments() {
        // Passes "0", the same starting value the list screens send for their first page.
        discussApi.getDiscuss(resumeId, "0", new CommentListCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_detail_layout);
        context = this;
        // Either extra may be missing and come back null; a null fromId keeps the default bottom
        // bar.
        resumeId = getIntent().getStringExtra("resumeid");
        fromId = getIntent().getStringExtra("fromid");
        // Views are found before initData fires requests, because their callbacks write to these
        // views.
        initViews();
        initData();
    }
}
