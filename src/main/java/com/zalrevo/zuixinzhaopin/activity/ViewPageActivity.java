/*
 * Shows the first-run guide as four swipeable pages. initViews inflates one layout per page into a
 * fixed list for GuidePagerAdapter and hides the start button. It then attaches
 * GuidePageChangeListener, which shows the button only on the last page, and GuideStartListener,
 * which leaves the guide. starView is shared with those listeners through a public field.
 */
package com.zalrevo.zuixinzhaopin.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;
import com.zalrevo.zuixinzhaopin.R;

import java.util.ArrayList;
import java.util.List;

public class ViewPageActivity extends Activity {
    public int[] guideImages = new int[]{
            R.drawable.g0,
            R.drawable.g1,
            R.drawable.g2,
            R.drawable.g3
    };

    private List<View> pageViews;
    public ImageView starView;
    private ViewPager guidePager;
    private GuidePagerAdapter pagerAdapter;

    public void initViews(){
        guidePager = findViewById(R.id.guide_vpag);
        starView = findViewById(R.id.star_taste);
        // The button stays hidden until the pager selects page index 3.
        starView.setVisibility(View.GONE);
        pageViews = new ArrayList<View>();
        // The pages are inflated without a parent; the pager adapter adds them as children when
        // needed.
        View view0 = LayoutInflater.from(this).inflate(R.layout.view_page0_layout,null);
        View view1 = LayoutInflater.from(this).inflate(R.layout.view_page1_layout,null);
        View view2 = LayoutInflater.from(this).inflate(R.layout.view_page2_layout,null);
        View view3 = LayoutInflater.from(this).inflate(R.layout.view_page3_layout,null);

        // The add order sets the page order, and the listener's index 3 relies on view3 being
        // added last.
        pageViews.add(view0);
        pageViews.add(view1);
        pageViews.add(view2);
        pageViews.add(view3);
        pagerAdapter = new GuidePagerAdapter(this,pageViews);
        guidePager.setAdapter(pagerAdapter);
        guidePager.addOnPageChangeListener(new GuidePageChangeListener(this));

        starView.setOnClickListener(new GuideStartListener(this));
    }

    public void setImmersive(boolean b){
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_layout);
        // initViews needs the layout set just above, or its findViewById calls return null.
        initViews();
        setImmersive(true);
    }

    /**
     * 友盟
     */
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
