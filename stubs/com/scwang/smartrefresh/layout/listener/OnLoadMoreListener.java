package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

// Stand-in for SmartRefreshLayout 1.x (not served by any registry): told when a pull up at the end starts loading more.
public interface OnLoadMoreListener {

    void onLoadMore(RefreshLayout refreshLayout);
}
