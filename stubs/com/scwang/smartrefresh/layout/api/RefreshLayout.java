package com.scwang.smartrefresh.layout.api;

// Stand-in for SmartRefreshLayout 1.x (not served by any registry): the refresh layout as its listeners see it.
public interface RefreshLayout {

    /** Ends a running refresh: the header goes back and the layout turns idle. */
    RefreshLayout finishRefresh();
}
