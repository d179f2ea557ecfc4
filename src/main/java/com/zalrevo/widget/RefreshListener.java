package com.zalrevo.widget;

public interface RefreshListener {

    /**
     * Signals a load-more request and carries no data.
     */
    void onLoad();
    
}
