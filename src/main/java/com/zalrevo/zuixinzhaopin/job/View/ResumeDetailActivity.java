/*
 * Shows one resume's details, fetched by the id passed in the intent extra "resumeid". onCreate
 * stores the id and a self reference and binds the views. initData then fills the comment list,
 * stretches it to full height and requests the detail through ResumeCollectApi with a
 * ResumeDetailCallback. showDetail writes the plain fields, renders content and intro as HTML and
 * hides the loading layout. collectResume and sendResume both take the user id and resume id from
 * detailBean, so they work only once detailBean is set.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zalrevo.widget.AppScrollView;
import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.job.api.ResumeCollectApi;
import com.zalrevo.zuixinzhaopin.job.bean.ResumeDetailBean;

import java.util.ArrayList;

/**
 * Suppresses the deprecation warning of the one-argument Html.fromHtml used in showDetail.
 */
@SuppressWarnings("deprecation")
public class ResumeDetailActivity extends Activity {

    public RelativeLayout returnLayout;

    public AppScrollView scrollView;

    public ListView commentList;

    public TextView resumeNameText;
    public TextView salaryText;

    public TextView companyText;

    public TextView contactNameText;
    public TextView contactPhoneText;
    public TextView addressText;
    public TextView contentText;
    public TextView introText;

    public ImageView addCollectIcon;  //收藏简历
    public LinearLayout shareLayout;
    public LinearLayout discussLayout;
    public LinearLayout sendResumeLayout;

    public ResumeCommentAdapter adapter;

    /**
     * Created in initData; collectResume and sendResume reuse it, so both need initData to have
     * run.
     */
    public ResumeCollectApi resumeApi;

    /**
     * Read from the intent in onCreate; null if the extra is absent, and passed as is to the
     * detail request.
     */
    public String resumeId;

    public ArrayList<String> comments = new ArrayList<String>();

    public View.OnClickListener clickListener = new ResumeDetailClickListener(this);

    public RelativeLayout loadingLayout;

    /**
     * The same object as this, set in onCreate before initData builds the API from it.
     */
    public ResumeDetailActivity activity;

    /**
     * Must be set before collectResume or sendResume runs, since both read its data.
     */
    public ResumeDetailBean detailBean;

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
    }

    public void initViews() {

        // Must run after setContentView and before initData, which uses commentList.
        scrollView = findViewById(R.id.rd_Scroll_View);


        commentList = findViewById(R.id.jb_d_comment_list);
        commentList.setFocusable(false);

        returnLayout = findViewById(R.id.rd_return);
        resumeNameText = findViewById(R.id.rd_resumeName);
        salaryText = findViewById(R.id.rd_salaryMoney);

        companyText = findViewById(R.id.rd_companyName);

        contactNameText = findViewById(R.id.rd_contactName);
        contactPhoneText = findViewById(R.id.rd_contactPhone);
        addressText = findViewById(R.id.rd_address);
        contentText = findViewById(R.id.rd_resumeContent);
        introText = findViewById(R.id.rd_intro);

        addCollectIcon = findViewById(R.id.rd_addcollect);
        shareLayout = findViewById(R.id.rd_share);
        discussLayout = findViewById(R.id.rd_discuss);
        sendResumeLayout = findViewById(R.id.rd_send_resume);
        loadingLayout = findViewById(R.id.rd_loading_layout);

        // Only return, collect and send-resume get the click listener; shareLayout and
        // discussLayout are bound but get none here.
        returnLayout.setOnClickListener(clickListener);
        addCollectIcon.setOnClickListener(clickListener);
        sendResumeLayout.setOnClickListener(clickListener);

    }


    /**
     * ListView高度适配方法
     *
     * @param listView
     */
    public void setListViewHeight(ListView listView) {
        // Without an adapter the height is left as it is.
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing no view to reuse makes the adapter build each row anew for measuring.
            View item = adapter.getView(i, null, listView);
            // measure(0, 0) passes MeasureSpec.UNSPECIFIED for both sides, so each row reports its
            // natural height.
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight();
        }

        // The summed height makes the list as tall as all its rows, so it shows every row at once
        // instead of scrolling by itself.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, so n rows have n - 1 dividers. For example, 20 rows of
        // 50 px with 2 px dividers give 1000 + 38.
        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(params);

    }

    public void showDetail(ResumeDetailBean data) {

        // data.getData() must be non-null; each field goes to its label as is.
        resumeNameText.setText(data.getData().getResumeName());
        salaryText.setText(data.getData().getSalaryMoney());
        companyText.setText(data.getData().getCompanyName());
        contactNameText.setText(data.getData().getContactName());
        contactPhoneText.setText(data.getData().getContactPhone());
        addressText.setText(data.getData().getAddress());


        String content = data.getData().getResumeContent();
        String intro = data.getData().getIntro();


        // Content and intro arrive as HTML and are shown as styled text rather than with their
        // tags.
        contentText.setText(Html.fromHtml(content));

        introText.setText(Html.fromHtml(intro));

        // The loading cover is hidden only here, so it stays up until a detail has been shown.
        loadingLayout.setVisibility(View.GONE);
    }

    public void initData() {
        for (int i = 0; i < 20; i++) {
            comments.add("" + i);
        }
        // The adapter must be set before setListViewHeight, which returns early when the list has
        // none.
        adapter = new ResumeCommentAdapter(this, this, comments);
        commentList.setAdapter(adapter);
        setListViewHeight(commentList);

        resumeApi = new ResumeCollectApi(activity);

        // The reply goes to ResumeDetailCallback, which gets this activity.
        resumeApi.getResumeDetail(resumeId, new ResumeDetailCallback(this));
    }

    /**
     * 收藏简历
     */
    public void collectResume() {
        // This local resumeId comes from the loaded detail and shadows the field read from the
        // intent.
        String userId = detailBean.getData().get_userId();
        String resumeId = detailBean.getData().getResumeId();

        resumeApi.addCollect(userId, resumeId, new ResumeCollectCallback(this));

    }

    /**
     * 投递简历
     */
    public void sendResume() {
        String userId = detailBean.getData().get_userId();
        String resumeId = detailBean.getData().getResumeId();
        // Sends the same two ids as collectResume, as an interaction with its own callback.
        resumeApi.addResumeInteraction(userId, resumeId, new ResumeDeliverCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resume_details_layout);

        activity = ResumeDetailActivity.this;

        resumeId = getIntent().getStringExtra("resumeid");

        initViews();

        // initViews must come first, since initData fills commentList.
        initData();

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
