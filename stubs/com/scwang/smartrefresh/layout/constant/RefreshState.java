package com.scwang.smartrefresh.layout.constant;

// Stand-in for SmartRefreshLayout 1.x (not served by any registry): the states a refresh layout passes through.
public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, ReleaseToRefresh, ReleaseToLoad, Refreshing, Loading, RefreshFinish
}
