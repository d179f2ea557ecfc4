/*
 * Callback for AppScrollView scroll changes, carrying the new and previous offsets.
 */
package com.zalrevo.widget;

/**
 * 自定义监听ScrollView滑动
 */
public interface ScrollViewListener {

    void onScrollChanged(AppScrollView scrollView,int x,int y,int oldx,int oldy);
    
}
