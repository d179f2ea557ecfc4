/*
 * Shows the recruitment management screen: a ViewPager with ResumeTab as page 0 and CommentTab as
 * page 1, under two title buttons and an indicator bar that slides beneath the selected title.
 * Title clicks go to PagerTitleClickListener and page swipes go to PageChangeListener, both built
 * with this fragment. switchTab animates the indicator from the position held in currentTab to the
 * new one and then records the new position. Both page fragments are created anew each time
 * initViews runs.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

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
import android.widget.TextView;

import com.zalrevo.zuixinzhaopin.R;

import java.util.ArrayList;

/*
 * 招聘管理界面
 */
public class BossManageFragment extends Fragment {

    ViewPager viewPager;
    private ArrayList<Fragment> fragments;
    private LinearLayout resumeTitleButton,commentTitleButton;
    private TextView resumeNewTips,commentNewTips;
    /**
     * Position of the indicator; switchTab reads it as the animation start and then overwrites it.
     */
    public int currentTab=0;
    /**
     * Its width is the step between title positions, so position n sits at n times that width.
     */
    private RelativeLayout indicator;
    private ResumeTab resumeTab;
    private CommentTab commentTab;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.boss_fragment2, container, false);
        initViews();
        return rootView;
    }

    public void initViews(){
        viewPager=rootView.findViewById(R.id.bf2_v_pag);
        indicator=rootView.findViewById(R.id.bf2_title_line3);
        resumeTitleButton=rootView.findViewById(R.id.bf2_title_bt1);
        commentTitleButton=rootView.findViewById(R.id.bf2_title_bt2);
        resumeNewTips=rootView.findViewById(R.id.bf2_title_new_tips1);
        commentNewTips=rootView.findViewById(R.id.bf2_title_new_tips2);
        resumeTitleButton.setOnClickListener(tabClickListener);
        commentTitleButton.setOnClickListener(tabClickListener);
        resumeTab=new ResumeTab();
        commentTab=new CommentTab();
        fragments=new ArrayList<Fragment>();
        fragments.add(resumeTab);
        fragments.add(commentTab);
        // The list order fixes the page positions. resumeTab is page 0 and commentTab is page 1, because
        // getItem indexes straight into this list.
        viewPager.setAdapter(new MyViewPagerAdapter(getActivity().getSupportFragmentManager(),fragments));
        // A limit of 2 is at least the page count minus one, so neither page is destroyed while
        // the other is shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new PageChangeListener(BossManageFragment.this));
    }
    public View.OnClickListener tabClickListener=new PagerTitleClickListener(BossManageFragment.this);

   // 指示条从当前标签位置平移到所选标签位置
   public void switchTab(int _selectTab){
       int indicatorOffsetX_start=0;
       int indicatorOffsetX_end=0;
       TranslateAnimation animation=null;
       switch(_selectTab){
           case 0:
               if (currentTab==1){
                   indicatorOffsetX_start=indicator.getWidth();
               }else if(currentTab==2){
                   indicatorOffsetX_start=indicator.getWidth()*2;
               }
               currentTab=0;
               indicatorOffsetX_end=0;
               break;
           case 1:
               if (currentTab==0){
                   indicatorOffsetX_start=0;
                   indicatorOffsetX_end=indicator.getWidth();
               }else if(currentTab==2){
                   indicatorOffsetX_start=indicator.getWidth()*2;
                   indicatorOffsetX_end=indicator.getWidth();
               }
               currentTab=1;
               break;
           case 2:
               if (currentTab==0){
                   indicatorOffsetX_start=0;
                   indicatorOffsetX_end=indicator.getWidth()*2;
               }else if(currentTab==1){
                   indicatorOffsetX_start=indicator.getWidth();
                   indicatorOffsetX_end=indicator.getWidth()*2;
               }
               currentTab=2;
               break;
       }
       // Overrides the assignments made in each case, so whatever index was passed is stored.
       currentTab=_selectTab;
       animation=new TranslateAnimation(indicatorOffsetX_start,indicatorOffsetX_end,0,0);
       animation.setDuration(300);
       animation.setRepeatCount(0);
       animation.setRepeatMode(TranslateAnimation.REVERSE);
       // fillAfter keeps the bar drawn at the end offset, but its layout position does not move,
       // which is why the start of the next animation is worked out from currentTab rather than
       // read from the view.
       animation.setFillAfter(true);
       indicator.startAnimation(animation);

   }
    public class MyViewPagerAdapter extends FragmentPagerAdapter{

        /**
         * The adapter keeps its own list and copies the references in, so later changes to the
         * list passed in do not change the page count.
         */
        private ArrayList<Fragment> items=new ArrayList<Fragment>();

        public MyViewPagerAdapter(FragmentManager fm,ArrayList<Fragment> _items) {
            super(fm);
            items.removeAll(items);
            items.addAll(_items);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the manager has no fragment for that
            // position yet, and it returns the same instance every time.
            return items.get(position);

        }

        @Override
        public int getCount() {
            return items.size();
        }
    }
}
