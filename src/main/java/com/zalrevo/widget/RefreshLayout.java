/*
 * Tracks the vertical drag of each touch gesture in raw screen coordinates and checks for a load
 * both when the finger lifts and on every list scroll callback, so either path can trigger onLoad.
 * setmListView must be called before any touch or scroll reaches loadIfAtBottom, because that
 * method dereferences mListView.
 */
package com.zalrevo.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * SwipeRefreshLayout that also loads more: when the list is pulled up at its last row and no
 * load is running, it sets loading and calls RefreshListener.onLoad. The caller clears it with
 * setLoading(false) when the page has come back.
 */
public class RefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {

    public ListView mListView;
    public RefreshListener listener;
    public boolean isLoading = false;

    public int touchSlop;
    public float downY;
    public float lastY;

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Touch slop is the minimum upward travel, in pixels, that counts as a pull.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setmListView(ListView listView) {
        mListView = listView;
        mListView.setOnScrollListener(this);
    }

    public void setOnLoadListener(RefreshListener listener) {
        this.listener = listener;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
        if (!loading) {
            // 加载结束后清除上次的上拉手势，避免之后的滚动再次触发加载
            downY = 0;
            lastY = 0;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                // lastY starts equal to downY, so a tap with no move gives a drag distance of
                // zero.
                lastY = downY;
                break;
            case MotionEvent.ACTION_MOVE:
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                loadIfAtBottom();
                break;
            default:
                break;
        }
        // The event is passed on in every case, so pull-to-refresh and list scrolling keep
        // working.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        loadIfAtBottom();
    }

    // 上拉到最后一条且没有在加载时加载更多
    public void loadIfAtBottom() {
        // downY - lastY is positive when the finger moved up. For example, down at 800 and last at
        // 760 with a slop of 24 gives 40, which passes.
        if (listener != null && !isLoading && mListView.getAdapter() != null
                && mListView.getLastVisiblePosition() == mListView.getAdapter().getCount() - 1
                && downY - lastY >= touchSlop) {
            // Loading is set before onLoad is called, so repeated scroll callbacks during the
            // request do not start a second load.
            setLoading(true);
            listener.onLoad();
        }
    }
}
