/*
 * Extends a header/footer grid with paged loading: once initAdapterAndListener has run, scrolling
 * to the last item or tapping a retry or "more" footer calls the registered OnLoadMoreListener.
 * The type field records the current footer state and inQuery blocks repeated requests; the scroll
 * listener, the footer click handlers and updateFootView all share these two fields. The caller
 * drives the flow by reporting each result through updateFootView. That method swaps the attached
 * footer or tells the ListLoadingController to show an error or empty state, and it clears inQuery
 * so the next scroll to the end can load again.
 */
package com.altavik.basecommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.altavik.basecommon.R;
import com.altavik.basecommon.base.BaseApplication;
import com.altavik.basecommon.download.BitmapSaver;
import com.altavik.basecommon.utils.ToastUtil;
import com.altavik.basecommon.utils.loading.ListLoadingController;
import com.altavik.basecommon.utils.loading.LoadStateView;

/**
 * 自动加载GridView
 */
public class GridViewForAutoLoad extends GridViewWithHeaderAndFooter {
    /**
     * Kept from the constructor and used later to reach the application object and to inflate
     * footers; app stays null until initAdapterAndListener runs.
     */
    private Context context;
    private BaseApplication app;

    //加載中
    public static final int LOADING = 0;
    /**
     * Maps to the loading controller's error view in updateFootView; no footer is attached in this
     * state.
     */
    public static final int CLICK = 1;
    //没有更多
    public static final int NO_MORE = 2;
    //点击查看更多
    public static final int CLICK_MORE = 3;
    /**
     * Hides the loading controller and attaches no footer.
     */
    public static final int NONE = 4;
    //暂无数据
    public static final int NO_DATA = 5;
    //没有搜到相关结果
    public static final int NO_SEARCH = 6;
    //暂无订阅频道
    public static final int NO_CHANNELS = 7;
    //暂无原创体会
    public static final int NO_EXPERIENCE = 8;
    //暂未发起消息
    public static final int NO_IM_DATA = 9;
    //暂无相关任务
    public static final int NO_TASK = 10;
    //暂无收藏信息
    public static final int NO_COLLECT = 11;
    //暂无组织生活
    public static final int NO_ORGANIZATION_LIFT = 12;

    /**
     * Optional callbacks; each setter ignores null, so once a listener is set it cannot be removed
     * through its setter.
     */
    private OnMyScrollListener onMyScrollListener;
    private OnMyClickListener onMyClickListener;
    private OnLoadMoreListener mLoadMoreListener;

    public interface OnMyScrollListener {
        public void onMyScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }

    public interface OnMyClickListener {
        public void onMyClick(AdapterView<?> parent, View view, int position, long id);
    }

    public interface OnLoadMoreListener {
        public void onLoadMore();
    }

    private View loadingFooterView;
    private View clickFooterView;
    private View noMoreFooterView;
    private View clickMoreFooterView;
    /**
     * Created in initAdapterAndListener; until then updateFootView records the new type but
     * changes no views.
     */
    private ListLoadingController mLoadingController;

    private int height;
    /**
     * Starts as 0, which equals LOADING, matching the loading footer that initAdapterAndListener
     * attaches first.
     */
    private int type = 0;
    /**
     * True from the moment a load is requested until the caller reports a result through
     * updateFootView; while it is true the scroll listener will not request again.
     */
    private boolean inQuery = false;

    public GridViewForAutoLoad(Context context) {
        super(context);
        this.context = context;
    }

    public GridViewForAutoLoad(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public GridViewForAutoLoad(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Must run once, after construction and before updateFootView is expected to change the
     * display. It fetches the application object the footer builders need, builds the four
     * footers, attaches only the loading footer, sets the adapter and installs listeners.
     */
    public void initAdapterAndListener(BaseAdapter adapter) {
        app = (BaseApplication) context.getApplicationContext();

        ListLoadingController loadingController = new ListLoadingController(context, this);
        loadingController.setClickListener(
                new LoadStateView.ClickListener() {
                    // Retry from the controller's error view. updateFootView(LOADING) ends by
                    // clearing inQuery, so inQuery is set to true afterwards; this stops the
                    // scroll listener from starting a second request for the same page.
                    @Override
                    public void onClick(View view) {
                        if (app.isNetworkAvailable()) {
                            updateFootView(LOADING);
                            inQuery = true;
                            onLoadMore();
                        } else {
                            ToastUtil.show("网络不给力，请检测网络设置");
                        }
                    }
                }
        );

        this.mLoadingController = loadingController;

        // The footers are built before initListener, which attaches click listeners to
        // clickFooterView and clickMoreFooterView and needs those fields filled.
        initLoadingFooterView();
        initClickFooterView();
        initNoMoreFooterView();
        initClickMoreFooterView();
        // Added before setAdapter so the grid starts with the footer that matches the initial
        // LOADING type.
        addFooterView(loadingFooterView);

        this.setAdapter(adapter);
        initListener();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 获取整个内容区域的高度
        height = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void initListener() {
        clickFooterView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same sequence as the controller retry: switch to LOADING first, then mark the
                // query as running, then ask the listener for data.
                if (app.isNetworkAvailable()) {
                    updateFootView(LOADING);
                    inQuery = true;
                    onLoadMore();
                } else {
                    ToastUtil.show("网络不给力，请检测网络设置");
                }
            }
        });
        clickMoreFooterView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (app.isNetworkAvailable()) {
                    updateFootView(LOADING);
                    inQuery = true;
                    onLoadMore();
                } else {
                    ToastUtil.show("网络不给力，请检测网络设置");
                }
            }
        });
        this.setOnScrollListener(new OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The caller's scroll listener is notified on every scroll callback, independent
                // of the auto-load check.
                onMyScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                // Loads only in the LOADING state, with no request running, and when the last item
                // is visible. First 12 plus visible 8 against a total of 20 triggers a load, while
                // first 10 plus visible 8 against 20 does not.
                if (type == LOADING && inQuery == false && firstVisibleItem + visibleItemCount == totalItemCount) {
                    inQuery = true;
                    onLoadMore();
                }
            }
        });
        this.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onMyClick(parent, view, position, id);
            }
        });
    }

    /**
     * Every footer gets the shared footer style from BitmapSaver and then its sizes and padding
     * from the application's scaling helpers, which is why app must be set before these builders
     * run.
     */
    private void initLoadingFooterView() {
        loadingFooterView = View.inflate(context, R.layout.basecommon_list_item_footerview_loading, null);

        BitmapSaver.applyFooterStyle(context, loadingFooterView);

        ProgressBar progressBar = (ProgressBar) loadingFooterView.findViewById(R.id.footerview_loading_progressBar);
        app.setViewSize(progressBar, 0.05f, 0.05f);

        TextView tv = (TextView) loadingFooterView.findViewById(R.id.footerview_loading_textView);
        app.setScaledTextSize(tv, 15);
        app.setViewPadding(tv, 0.05f, 0.0f, 0.0f, 0.0f);
        app.setViewSize(tv, 0.0f, 0.14f);
    }

    private void initClickFooterView() {

        clickFooterView = View.inflate(context, R.layout.basecommon_list_item_footerview_click, null);

        BitmapSaver.applyFooterStyle(context, clickFooterView);

        TextView tv = (TextView) clickFooterView.findViewById(R.id.footerview_click_textView);
        app.setScaledTextSize(tv, 15);
        app.setViewSize(tv, 0.0f, 0.14f);
    }

    private void initNoMoreFooterView() {

        noMoreFooterView = View.inflate(context, R.layout.basecommon_list_item_footerview_no_more, null);

        BitmapSaver.applyFooterStyle(context, noMoreFooterView);

        TextView tv = (TextView) noMoreFooterView.findViewById(R.id.footerview_nomore_textView);
        app.setScaledTextSize(tv, 15);
        app.setViewSize(tv, 0.0f, 0.14f);
    }

    /**
     * Inflated from the same layout as the click footer but as a separate instance with its own
     * label, so the two can be attached and listened to separately.
     */
    private void initClickMoreFooterView() {

        clickMoreFooterView = View.inflate(context, R.layout.basecommon_list_item_footerview_click, null);

        BitmapSaver.applyFooterStyle(context, clickMoreFooterView);

        TextView tv = (TextView) clickMoreFooterView.findViewById(R.id.footerview_click_textView);
        tv.setText("查看更早的消息...");
        app.setScaledTextSize(tv, 15);
        app.setViewSize(tv, 0.0f, 0.14f);
    }

    /**
     * Called by the owner with the outcome of each load. Repeating the current type only clears
     * inQuery, so in the LOADING state, calling updateFootView(LOADING) after a page arrives lets
     * the next scroll to the end load again.
     */
    public void updateFootView(int type) {
        if (this.type == type) {
            inQuery = false;
            return;
        }
        this.type = type;
        if (mLoadingController == null) {
            return;
        }
        // All four footers are removed first, so after the switch at most one of them is attached;
        // the error and empty states rely on the loading controller instead of a footer.
        removeFooterView(loadingFooterView);
        removeFooterView(clickFooterView);
        removeFooterView(noMoreFooterView);
        removeFooterView(clickMoreFooterView);

        switch (type) {
            case LOADING:
                mLoadingController.hide();
                // The loading and no-more footers are added with null data and as non-selectable;
                // the click-more footer below uses the plain overload.
                addFooterView(loadingFooterView, null, false);
                break;
            case CLICK:
                if (mLoadingController != null) {
                    mLoadingController.showError();
                }
                break;
            case NO_MORE:
                mLoadingController.hide();
                addFooterView(noMoreFooterView, null, false);
                break;
            case CLICK_MORE:
                mLoadingController.hide();
                addFooterView(clickMoreFooterView);
                break;
            case NONE:
                mLoadingController.hide();
                break;
            // Each empty-state type shows the controller's empty view; every one except NO_DATA
            // passes its own icon and message.
            case NO_DATA:
                mLoadingController.showEmpty();
                break;
            case NO_SEARCH:
                mLoadingController.showEmpty(R.mipmap.bc_ic_no_search_result, "暂无搜索结果");
                break;
            case NO_CHANNELS:
                mLoadingController.showEmpty(R.mipmap.bc_ic_no_channels, "暂无订阅频道");
                break;
            case NO_EXPERIENCE:
                mLoadingController.showEmpty(R.mipmap.bc_ic_no_experience, "暂无原创体会");
                break;
            case NO_IM_DATA:
                mLoadingController.showEmpty(R.mipmap.bc_ic_no_message, "暂未发起消息");
                break;
            case NO_TASK:
                mLoadingController.showEmpty(R.mipmap.bc_ic_no_task, "暂无相关任务");
                break;
            case NO_COLLECT:
                mLoadingController.showEmpty(R.mipmap.bc_ic_no_collect, "暂无收藏信息");
                break;
            case NO_ORGANIZATION_LIFT:
                mLoadingController.showEmpty(R.mipmap.bc_ic_no_experience, "暂无组织生活");
                break;
            // Unknown types still remove the footers and are stored in type, leaving the grid
            // without a footer.
            default:
                break;
        }

        // Cleared for every applied type, including the ones that end loading, so a later return
        // to LOADING can trigger again.
        inQuery = false;
    }

    public void setOnMyScrollListener(OnMyScrollListener onMyScrollListener) {
        if (onMyScrollListener != null) {
            this.onMyScrollListener = onMyScrollListener;
        }
    }

    public void setOnMyClickListener(OnMyClickListener onMyClickListener) {
        if (onMyClickListener != null) {
            this.onMyClickListener = onMyClickListener;
        }
    }

    public void setLoadMoreListener(OnLoadMoreListener mLoadMoreListener) {
        if (mLoadMoreListener != null) {
            this.mLoadMoreListener = mLoadMoreListener;
        }
    }

    private void onMyScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (onMyScrollListener != null) {
            onMyScrollListener.onMyScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    private void onMyClick(AdapterView<?> parent, View view, int position, long id) {
        if (onMyClickListener != null) {
            onMyClickListener.onMyClick(parent, view, position, id);
        }
    }

    /**
     * Fires nothing when no load-more listener is set, while inQuery, already set by the caller,
     * stays true until updateFootView runs.
     */
    private void onLoadMore() {
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
    }
}
