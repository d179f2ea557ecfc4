package com.zalrevo.widget;

public interface RefreshListener {

    /**
     * Signals a refresh request and carries no data.
     */
    void onRefresh();
    
}
