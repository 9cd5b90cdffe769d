// Stand-in for XRecyclerView's CustomFooterViewCallBack (com.jcodecraeer.xrecyclerview, not served by any
// registry): told about the footer view's load-more states.
package com.jcodecraeer.xrecyclerview;

import android.view.View;

public interface CustomFooterViewCallBack {

    void onLoadingMore(View yourFooterView);

    void onLoadMoreComplete(View yourFooterView);

    void onSetNoMore(View yourFooterView, boolean noMore);
}
