package com.scwang.smartrefresh.layout.api;

// Stand-in for SmartRefreshLayout 1.x (not served by any registry): the header of a refresh layout, as named in the
// header callbacks of OnMultiPurposeListener. A header child of SmartRefreshLayout that implements it is passed there.
public interface RefreshHeader {
}
