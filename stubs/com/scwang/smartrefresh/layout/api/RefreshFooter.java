package com.scwang.smartrefresh.layout.api;

// Stand-in for SmartRefreshLayout 1.x (not served by any registry): the footer of a refresh layout, as named in the
// footer callbacks of OnMultiPurposeListener. A footer child of SmartRefreshLayout that implements it is passed there.
public interface RefreshFooter {
}
