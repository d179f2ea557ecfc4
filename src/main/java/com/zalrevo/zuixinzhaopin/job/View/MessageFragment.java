/*
 * Holds a two-page pager, invitations on page 0 and comments on page 1, with two title buttons and
 * a sliding indicator. initViews builds the pages and the pager, sends title clicks to
 * TitleTabClickListener and page changes to TabPageChangeListener. moveIndicator animates the
 * indicator from currentTab to the chosen tab and records the new tab, so currentTab must always
 * match where the indicator was last drawn.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalrevo.zuixinzhaopin.R;

import java.util.ArrayList;

/*
 * 消息界面: page 0 = InvitationTab (邀请), page 1 = CommentTab (评论)
 */
public class MessageFragment extends Fragment {

    ViewPager viewPager;
    private ArrayList<Fragment> fragments;
    private LinearLayout invitationTitleButton, commentTitleButton;
    /**
     * The index the indicator was last moved to, used by moveIndicator as the start point.
     */
    public int currentTab = 0;
    private RelativeLayout indicator;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.job_fragment2, container, false);
        initViews();
        return rootView;
    }

    public void initViews() {
        viewPager = rootView.findViewById(R.id.jbf2_v_pag);
        indicator = rootView.findViewById(R.id.jbf2_title_line3);
        invitationTitleButton = rootView.findViewById(R.id.jbf2_title_bt1);
        commentTitleButton = rootView.findViewById(R.id.jbf2_title_bt2);
        invitationTitleButton.setOnClickListener(tabClickListener);
        commentTitleButton.setOnClickListener(tabClickListener);
        fragments = new ArrayList<Fragment>();
        fragments.add(new InvitationTab());
        fragments.add(new CommentTab());
        // The child manager is used because these pages are nested inside this fragment.
        viewPager.setAdapter(new MyViewPagerAdapter(getChildFragmentManager(), fragments));
        // With only two pages this keeps both alive, so switching tabs does not destroy a page's
        // view.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
    }

    /**
     * Field initializers run when the fragment is constructed, so this listener exists before
     * initViews attaches it.
     */
    public View.OnClickListener tabClickListener = new TitleTabClickListener(this);

    // 指示条从当前标签位置平移到所选标签位置 (the indicator is one tab wide)
    public void moveIndicator(int _selectTab) {
        // Offsets are multiples of the indicator width w: moving from tab 0 to tab 1 slides from 0
        // to w, and going back slides from w to 0.
        TranslateAnimation animation = new TranslateAnimation(indicator.getWidth() * currentTab,
                indicator.getWidth() * _selectTab, 0, 0);
        // Updated only after the start offset has been computed from the old value.
        currentTab = _selectTab;
        animation.setDuration(300);
        // Keeps the indicator drawn at its end offset, although its laid-out position does not
        // change; this is why the start offset comes from currentTab.
        animation.setFillAfter(true);
        indicator.startAnimation(animation);
    }

    /**
     * Pager adapter over a fixed list of page fragments.
     */
    public class MyViewPagerAdapter extends FragmentPagerAdapter {

        private ArrayList<Fragment> items = new ArrayList<Fragment>();

        public MyViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> _items) {
            super(fm);
            // Copies the given fragments into this adapter's own list.
            items.addAll(_items);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment instances built in initViews rather than new ones.
            return items.get(position);
        }

        @Override
        public int getCount() {
            return items.size();
        }
    }
}
