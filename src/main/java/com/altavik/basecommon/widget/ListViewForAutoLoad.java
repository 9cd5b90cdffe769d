/*
 * Extends ListView into a paged list that asks a listener for more rows and shows the load state
 * below them. initAdapterAndListener must run first: it builds six footer views, attaches the
 * loading footer, sets the adapter, wires the scroll, item-click and retry handlers, and only then
 * enables updateFootView. While type is LOADING and inQuery is false, scrolling to the last row
 * calls OnLoadMoreListener. The caller reports each outcome through updateFootView, which swaps
 * footers or delegates to ListLoadingController and clears inQuery. Empty and error states are
 * drawn by the controller when the list has no headers, or otherwise by an in-list footer whose
 * margins are computed from screen size and header heights.
 */
package com.altavik.basecommon.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.altavik.basecommon.R;
import com.altavik.basecommon.base.BaseApplication;
import com.altavik.basecommon.download.BitmapSaver;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.utils.ToastUtil;
import com.altavik.basecommon.utils.loading.ListLoadingController;
import com.altavik.basecommon.utils.loading.LoadStateView;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;

public class ListViewForAutoLoad extends ListView {
    /**
     * Footer states stored in type and passed to updateFootView. LOADING through NONE pick a
     * progress or click footer or hide the controller; the NO_* values pick an empty-state icon
     * and message.
     */
    public static final int LOADING = 0;
    public static final int CLICK = 1;
    public static final int NO_MORE = 2;
    public static final int CLICK_MORE = 3;
    public static final int NONE = 4;
    public static final int NO_DATA = 5;
    public static final int NO_SEARCH = 6;
    public static final int NO_CHANNELS = 7;
    public static final int NO_EXPERIENCE = 8;
    public static final int NO_IM_DATA = 9;
    public static final int NO_TASK = 10;
    public static final int NO_COLLECT = 11;
    public static final int NO_ORGANIZATION_LIFT = 12;
    public static final int NO_GROUP_TASK_SUBMIT = 13;
    public static final int NO_GROUP_TASK_SUBMIT_ALL = 14;
    public static final int NO_COMMENT = 15;
    public static final int NO_FORWARD = 16;
    public static final int NO_PRAISE = 17;
    public static final int NO_IM_MESSAGE = 18;
    public static final int NO_HOT_COMMENT = 19;
    public static final int NO_GROUP_FILE = 20;
    public static final int NO_FILE = 21;
    public static final int NO_ADDRESS = 22;
    public static final int NO_ORDER = 23;
    /**
     * Only the two-argument updateFootView handles NO_FANS. The single-argument version stores it
     * in type but falls to default and leaves no footer attached.
     */
    public static final int NO_FANS = 24;//搜索没有粉丝

    /**
     * Current footer state. It starts as LOADING, so scroll-to-bottom loading is armed as soon as
     * the listeners are wired, and updateFootView compares against it to skip repeated calls.
     */
    private int type = LOADING;
    /**
     * True while a load-more request is outstanding. It blocks further scroll-triggered loads
     * until updateFootView runs, including a call with the unchanged type.
     */
    private boolean inQuery = false;
    /**
     * Set last in initAdapterAndListener. Until then updateFootView returns at once, because the
     * footer views, app and controller are still null.
     */
    private boolean initFlag = false;
    private Context context;
    /**
     * Resolved in initAdapterAndListener rather than in the constructors, so every footer init
     * method depends on that call order.
     */
    private BaseApplication app;
    /**
     * The unwrapped adapter, read in the CLICK case. Its count excludes header and footer rows.
     */
    private BaseAdapter adapter;
    private OnLoadMoreListener mLoadMoreListener;
    private OnMyClickListener onMyClickListener;
    private OnMyScrollListener onMyScrollListener;

    /**
     * Built once in initAdapterAndListener. updateFootView removes all six and adds back at most
     * one, so this class keeps at most one of them attached at a time.
     */
    private View loadingFooterView;
    private View clickFooterView;
    private View noMoreFooterView;
    private View clickMoreFooterView;
    private View noDataFooterView;
    private View errorFooterView;
    /**
     * Children of noDataFooterView that setNoData rewrites. Their text, icon and margins persist
     * between calls.
     */
    private TextView emptyHint;
    private ImageView emptyIcon;
    /**
     * Children of errorFooterView. setError recomputes the action and icon margins each time the
     * error footer is shown.
     */
    private TextView errorHint;
    private TextView errorAction;
    private ImageView errorIcon;
    private LinearLayout rl_load_empty;

    /**
     * Created in initListener. It shows empty, error and hidden states for lists without header
     * views, while the footers cover lists that have headers.
     */
    private ListLoadingController mLoadingController;

    /**
     * Extra height supplied at init. It is added to the measured header heights when sizing the
     * empty and error footers.
     */
    private float headerHeight;

    /**
     * Constructors only store the context. The list stays inert until initAdapterAndListener is
     * called.
     */
    public ListViewForAutoLoad(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ListViewForAutoLoad(Context context) {
        super(context);
        this.context = context;
    }

    public ListViewForAutoLoad(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * A null listener is ignored rather than clearing the current one, so these setters cannot
     * detach a listener once it has been set.
     */
    public void setOnMyClickListener(OnMyClickListener onMyClickListener) {
        if (onMyClickListener == null)
            return;
        this.onMyClickListener = onMyClickListener;
    }

    public void setOnMyScrollListener(OnMyScrollListener listener) {
        if (listener == null) {
            return;
        }
        this.onMyScrollListener = listener;
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        if (listener == null) {
            return;
        }
        this.mLoadMoreListener = listener;
    }

    /**
     * 加载更多数据回调接口
     */
    public interface OnLoadMoreListener {
        /**
         * Invoked by the scroll check and by the footer, error-action and controller clicks. The
         * implementation must eventually call updateFootView; otherwise inQuery stays true and no
         * further scroll loads start.
         */
        public void onLoadMore();
    }

    public interface OnMyScrollListener {
        /**
         * Receives every onScroll event forwarded by the internal scroll listener, ahead of the
         * load-more check. Calling setOnScrollListener on this view would replace that internal
         * listener and stop auto-loading.
         */
        public void onMyScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }

    /**
     * Only receives clicks on rows with a non-negative id, so header and footer taps never reach
     * it.
     */
    public interface OnMyClickListener {
        /**
         * @param position 点击索引
         */
        public void onMyClick(AdapterView<?> parent, View view, int position, long id);
    }

    /**
     * Null-safe dispatch. Without a listener the request is dropped, but the caller has already
     * set inQuery, and it stays true until updateFootView runs.
     */
    private void onLoadMore() {
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
    }

    private void onMyClick(AdapterView<?> parent, View view, int position, long id) {
        if (onMyClickListener != null) {
            onMyClickListener.onMyClick(parent, view, position, id);
        }
    }

    /**
     * Runs before the load check in onScroll, so the scroll listener sees every event whatever the
     * current type.
     */
    private void onMyScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (onMyScrollListener != null) {
            onMyScrollListener.onMyScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }


    /**
     * 设置默认的底部脚
     *
     * @param adapter
     */
    public void initAdapterAndListener(BaseAdapter adapter) {
        // Delegates with a header height of 0, so only the measured header views reduce the space
        // for the empty and error footers.
        initAdapterAndListener(adapter, 0);
    }

    /**
     * 设置默认的底部脚
     *
     * @param adapter
     * @param headerHeight headerView占的高度
     */
    public void initAdapterAndListener(BaseAdapter adapter, float headerHeight) {
        // The application context must be a BaseApplication, or the cast throws
        // ClassCastException. app is assigned before the init* calls because each of them uses app
        // helpers.
        app = (BaseApplication) context.getApplicationContext();
        this.adapter = adapter;
        this.headerHeight = headerHeight;
        initLoadingFooterView();
        initClickFooterView();
        initNoMoreFooterView();
        initClickMoreFooterView();
        initNoDataFooterView();
        initErrorFooterView();
        // The footer is attached before setAdapter, so ListView wraps the adapter in a
        // HeaderViewListAdapter. getHeaderViewHeight relies on that wrapper when it casts
        // getAdapter().
        addFooterView(loadingFooterView);
        setAdapter(adapter);
        // initListener needs the footer views to exist and creates mLoadingController. initFlag is
        // set only after it, so updateFootView never runs while these are unset.
        initListener();
        initFlag = true;
    }

    private void initListener() {
        // Shared by both click footers. When the network is unavailable it only shows a toast and
        // leaves type and inQuery unchanged.
        OnClickListener onMoreClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (app.isNetworkAvailable()) {
                    updateFootView(LOADING);
                    // inQuery is set after updateFootView because that call clears it on exit. In
                    // the other order the scroll check could start a second request while this one
                    // is outstanding.
                    inQuery = true;
                    onLoadMore();
                } else {
                    ToastUtil.show("网络不给力，请检测网络设置");
                }
            }
        };
        clickFooterView.setOnClickListener(onMoreClickListener);
        clickMoreFooterView.setOnClickListener(onMoreClickListener);
        setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                onMyScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                // Only the LOADING state loads on scroll. Every other state waits for a click or
                // for an explicit updateFootView(LOADING).
                if (type == LOADING) {
                    if (!inQuery) {
                        if (firstVisibleItem + visibleItemCount == totalItemCount) {
                            inQuery = true;
                            onLoadMore();
                        }
                    }
                }
            }
        });
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // HeaderViewListAdapter reports id -1 for header and footer rows, so this drops
                // taps on them, footers included. Adapter rows that return a negative id are
                // dropped as well.
                if (id < 0)
                    return;
                onMyClick(parent, view, position, id);
            }
        });

        // The controller's click listener repeats the footer retry logic, so a click it reports
        // also moves type back to LOADING and starts a request.
        mLoadingController = new ListLoadingController(context, this);
        mLoadingController.setClickListener(new LoadStateView.ClickListener() {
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
    }

    private void initLoadingFooterView() {
        // Footer builders follow one pattern: inflate without a parent, apply
        // BitmapSaver.applyFooterStyle, then size children through app helpers, which require app
        // to be set already.
        loadingFooterView = View.inflate(context, R.layout.basecommon_list_item_footerview_loading, null);
        BitmapSaver.applyFooterStyle(context, loadingFooterView);
        ProgressBar progressBar = (ProgressBar) loadingFooterView.findViewById(R.id.footerview_loading_progressBar);
        app.setViewSize(progressBar, 0.05f, 0.05f);
        TextView loadingTitle = (TextView) loadingFooterView.findViewById(R.id.footerview_loading_textView);
        app.setScaledTextSize(loadingTitle, 15);
        app.setViewPadding(loadingTitle, 0.05f, 0, 0, 0);
        app.setViewSize(loadingTitle, 0, 0.14f);
    }

    private void initClickFooterView() {
        clickFooterView = View.inflate(context, R.layout.basecommon_list_item_footerview_click, null);
        BitmapSaver.applyFooterStyle(context, clickFooterView);
        TextView clickTitle = (TextView) clickFooterView.findViewById(R.id.footerview_click_textView);
        app.setScaledTextSize(clickTitle, 15);
        app.setViewSize(clickTitle, 0, 0.14f);
    }

    private void initClickMoreFooterView() {
        // Reuses the click layout as a separate instance with its own label. A view can only have
        // one parent, so it cannot share clickFooterView.
        clickMoreFooterView = View.inflate(context, R.layout.basecommon_list_item_footerview_click, null);
        BitmapSaver.applyFooterStyle(context, clickMoreFooterView);
        TextView clickTitle = (TextView) clickMoreFooterView.findViewById(R.id.footerview_click_textView);
        clickTitle.setText("查看更多的消息");
        app.setScaledTextSize(clickTitle, 15);
        app.setViewSize(clickTitle, 0, 0.14f);
    }

    private void initNoMoreFooterView() {
        noMoreFooterView = View.inflate(context, R.layout.basecommon_list_item_footerview_no_more, null);
        BitmapSaver.applyFooterStyle(context, noMoreFooterView);
        TextView noMoreTitle = (TextView) noMoreFooterView.findViewById(R.id.footerview_nomore_textView);
        app.setScaledTextSize(noMoreTitle, 15);
        app.setViewSize(noMoreTitle, 0, 0.14f);
    }

    private void initNoDataFooterView() {
        // No applyFooterStyle is applied here. The icon margins set now are replaced by setNoData
        // each time the empty footer is shown.
        noDataFooterView = View.inflate(context, R.layout.basecommon_layout_footer_load_empty, null);
        rl_load_empty = (LinearLayout) noDataFooterView.findViewById(R.id.rl_load_empty);
        emptyHint = (TextView) noDataFooterView.findViewById(R.id.tv_load_empty_hint);
        emptyIcon = (ImageView) noDataFooterView.findViewById(R.id.iv_load_empty);
        app.setScaledTextSize(emptyHint, 13);
        app.setDesignMargins(emptyHint, 0f, 0f, 0f, 0f);
        app.setDesignMargins(emptyIcon, 0f, 0f, 0f, 24f);
    }


    private void initErrorFooterView() {
        // The errorAction bottom margin and errorIcon top margin set here are overwritten by
        // setError whenever the error footer is shown.
        errorFooterView = View.inflate(context, R.layout.basecommon_layout_footer_load_error, null);
        errorHint = (TextView) errorFooterView.findViewById(R.id.tv_load_error_hint);
        errorAction = (TextView) errorFooterView.findViewById(R.id.tv_load_error);
        errorIcon = (ImageView) errorFooterView.findViewById(R.id.iv_load_error);
        app.setScaledTextSize(errorHint, 13);
        app.setDesignMargins(errorAction, 0, 48f, 0, 0);
        app.setViewSize(errorAction, 0.36f, 0.106f);
        app.setScaledTextSize(errorAction, 15);
        app.setDesignSize(errorIcon, 196, 120);
        app.setDesignMargins(errorIcon, 0, 0, 0, 24);

        // Two rounded rectangles share the button_color_yellow stroke of width 1 but differ in
        // fill, bg_color_deep versus content_background_color. DrawableFactory.selector combines
        // them and applies the result to errorAction.
        DrawableBuilder builderYellow = DrawableFactory.create(GradientDrawable.RECTANGLE);
        builderYellow.setSolidColor(ThemeUtils.getAttrColor(R.attr.bg_color_deep, context));
        builderYellow.setStroke(1, ThemeUtils.getAttrColor(R.attr.button_color_yellow, context));
        builderYellow.setCornerRadius(DrawableFactory.DEFAULT_RADIUS);
        Drawable yellowBackgroundDr = builderYellow.build();
        DrawableBuilder builderNone = DrawableFactory.create(GradientDrawable.RECTANGLE);
        builderNone.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, context));
        builderNone.setStroke(1, ThemeUtils.getAttrColor(R.attr.button_color_yellow, context));
        builderNone.setCornerRadius(DrawableFactory.DEFAULT_RADIUS);
        Drawable unableDr = builderNone.build();
        DrawableFactory.selector(yellowBackgroundDr, unableDr).into(errorAction);

        // Same retry rule as the click footers: on network success it returns to LOADING, marks
        // the request and asks for more data; otherwise it only shows a toast.
        errorAction.setOnClickListener(new OnClickListener() {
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
    }

    /**
     * Measures one header with both specs 0 (MeasureSpec.UNSPECIFIED), so the result is its
     * unconstrained height in pixels. Adapter positions 0 to getHeaderViewsCount()-1 are the
     * headers, which HeaderViewListAdapter.getView returns as the header views themselves. Returns
     * 0 when no adapter is set.
     */
    public float getHeaderViewHeight(int headerViewNum) {
        HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) this.getAdapter();
        if (headerViewListAdapter == null) {
            return 0;
        }
        View headerView = headerViewListAdapter.getView(headerViewNum, null, this);
        headerView.measure(0, 0);
        return headerView.getMeasuredHeight();
    }

    /**
     * Calls before initialization are ignored. Otherwise all six footers are removed, at most one
     * footer is added back or the controller takes over, and inQuery is cleared at the end.
     * Callers report the result of every load here.
     */
    public void updateFootView(int type) {
        if (!initFlag)
            return;
        // A finished page that keeps the list in LOADING ends here. inQuery clears so the next
        // scroll to the bottom loads again, and the attached loading footer stays; text and icons
        // are not re-applied.
        if (this.type == type) {
            inQuery = false;
            return;
        }
        this.type = type;

        // removeFooterView skips views that are not attached, so all six can be removed
        // unconditionally.
        removeFooterView(loadingFooterView);
        removeFooterView(clickFooterView);
        removeFooterView(noMoreFooterView);
        removeFooterView(clickMoreFooterView);
        removeFooterView(noDataFooterView);
        removeFooterView(errorFooterView);
        switch (type) {
            case LOADING:
                // mLoadingController is non-null whenever initFlag is true, because initListener
                // creates it before initFlag is set, so these checks pass here. The loading and
                // no-more footers are added unselectable.
                if (mLoadingController != null) {
                    mLoadingController.hide();
                    addFooterView(loadingFooterView, null, false);
                }
                break;
            case CLICK:
                // The unwrapped adapter's count decides this case. With 20 or more rows (say 25),
                // the click-more footer is appended and the rows stay visible. With fewer (say 5),
                // an error is shown: by the controller when there are no headers, by the error
                // footer when there are.
                if (adapter.getCount() >= 20) {
                    if (mLoadingController != null) {
                        mLoadingController.hide();
                        addFooterView(clickMoreFooterView);
                    }
                } else {
                    if (getHeaderViewsCount() == 0) {
                        if (mLoadingController != null) {
                            mLoadingController.showError();
                        }
                    } else {
                        setError();
                    }
                }
                break;
            case NO_MORE:
                if (mLoadingController != null) {
                    mLoadingController.hide();
                    addFooterView(noMoreFooterView, null, false);
                }
                break;
            case CLICK_MORE:
                if (mLoadingController != null) {
                    mLoadingController.hide();
                    addFooterView(clickMoreFooterView);
                }
                break;
            case NONE:
                if (mLoadingController != null) {
                    mLoadingController.hide();
                }
                break;
            // Without headers the controller shows its default empty state. With headers,
            // setNoData() keeps whatever icon and text the empty footer last showed.
            case NO_DATA:
                if (getHeaderViewsCount() == 0) {
                    if (mLoadingController != null) {
                        mLoadingController.showEmpty();
                    }
                } else {
                    setNoData();
                }
                break;
            // NO_SEARCH, NO_COMMENT, NO_HOT_COMMENT, NO_ADDRESS and NO_ORDER always use the
            // in-list footer even without headers. The other NO_* states choose between the
            // controller and the footer by getHeaderViewsCount, as NO_DATA does.
            case NO_SEARCH:
                setNoData(R.mipmap.bc_ic_no_search_result, "暂无搜索结果");
                break;
            case NO_CHANNELS:
                if (getHeaderViewsCount() == 0) {
                    if (mLoadingController != null) {
                        mLoadingController.showEmpty(R.mipmap.bc_ic_no_channels, "暂无订阅频道");
                    }
                } else {
                    setNoData(R.mipmap.bc_ic_no_channels, "暂无订阅频道");
                }
                break;
            case NO_EXPERIENCE:
                if (getHeaderViewsCount() == 0) {
                    if (mLoadingController != null) {
                        mLoadingController.showEmpty(R.mipmap.bc_ic_no_experience, "暂无原创体会");
                    }
                } else {
                    setNoData(R.mipmap.bc_ic_no_experience, "暂无原创体会");
                }
                break;
            case NO_IM_DATA:
                if (getHeaderViewsCount() == 0) {
                    if (mLoadingController != null) {
                        mLoadingController.showEmpty(R.mipmap.bc_ic_no_message, "暂未发起消息");
                    }
                } else {
                    setNoData(R.mipmap.bc_ic_no_message, "暂未发起消息");
                }
                break;
            case NO_TASK:
                if (getHeaderViewsCount() == 0) {
                    if (mLoadingController != null) {
                        mLoadingController.showEmpty(R.mipmap.bc_ic_no_task, "暂无相关任务");
                    }
                } else {
                    setNoData(R.mipmap.bc_ic_no_task, "暂无相关任务");
                }
                break;
            case NO_COLLECT:
                if (getHeaderViewsCount() == 0) {
                    if (mLoadingController != null) {
                        mLoadingController.showEmpty(R.mipmap.bc_ic_no_collect, "暂无收藏信息");
                    }
                } else {
                    setNoData(R.mipmap.bc_ic_no_collect, "暂无收藏信息");
                }
                break;
            case NO_ORGANIZATION_LIFT:
                if (getHeaderViewsCount() == 0) {
                    if (mLoadingController != null) {
                        mLoadingController.showEmpty(R.mipmap.bc_ic_no_experience, "暂无组织生活");
                    }
                } else {
                    setNoData(R.mipmap.bc_ic_no_experience, "暂无组织生活");
                }
                break;
            case NO_GROUP_TASK_SUBMIT:
                if (getHeaderViewsCount() == 0) {
                    if (mLoadingController != null) {
                        mLoadingController.showEmpty(R.mipmap.bc_ic_no_collect, "暂无党员完成任务");
                    }
                } else {
                    setNoData(R.mipmap.bc_ic_no_collect, "暂无党员完成任务");
                }
                break;
            case NO_GROUP_TASK_SUBMIT_ALL:
                if (getHeaderViewsCount() == 0) {
                    if (mLoadingController != null) {
                        mLoadingController.showEmpty(R.mipmap.bc_ic_no_collect, "所有党员均已完成任务");
                    }
                } else {
                    setNoData(R.mipmap.bc_ic_no_collect, "所有党员均已完成任务");
                }
                break;
            case NO_COMMENT:
                setNoData(R.mipmap.bc_ic_no_comment, "暂无评论");
                break;
            case NO_HOT_COMMENT:
                setNoData(R.mipmap.bc_ic_no_comment, "暂无热门评论");
                break;
            case NO_FORWARD:
                if (getHeaderViewsCount() == 0) {
                    if (mLoadingController != null) {
                        mLoadingController.showEmpty(R.mipmap.bc_ic_no_comment, "暂无转发");
                    }
                } else {
                    setNoData(R.mipmap.bc_ic_no_comment, "暂无转发");
                }
                break;
            case NO_PRAISE:
                if (getHeaderViewsCount() == 0) {
                    if (mLoadingController != null) {
                        mLoadingController.showEmpty(R.mipmap.bc_ic_no_comment, "暂无点赞");
                    }
                } else {
                    setNoData(R.mipmap.bc_ic_no_comment, "暂无点赞");
                }
                break;
            case NO_IM_MESSAGE:
                if (getHeaderViewsCount() == 0) {
                    if (mLoadingController != null) {
                        mLoadingController.showEmpty(R.mipmap.bc_ic_no_message, "暂未发起消息");
                    }
                } else {
                    setNoData(R.mipmap.bc_ic_no_message, "暂未发起消息");
                }
                break;

            case NO_GROUP_FILE:
                if (getHeaderViewsCount() == 0) {
                    if (mLoadingController != null) {
                        mLoadingController.showEmpty(R.mipmap.bc_ic_no_content, "暂无群文件");
                    }
                } else {
                    setNoData(R.mipmap.bc_ic_no_content, "暂无群文件");
                }
                break;
            case NO_FILE:
                if (getHeaderViewsCount() == 0) {
                    if (mLoadingController != null) {
                        mLoadingController.showEmpty(R.mipmap.bc_ic_no_content, "暂无文件");
                    }
                } else {
                    setNoData(R.mipmap.bc_ic_no_content, "暂无文件");
                }
                break;
            case NO_ADDRESS:
                setNoData(R.mipmap.no_address_bg, "暂无地址，请立即添加");
                break;
            case NO_ORDER:
                setNoData(R.mipmap.bc_ic_no_orders, "暂无订单");
                break;
            // Unlisted types such as NO_FANS are still stored in type but leave no footer
            // attached.
            default:
        }
        // Cleared for handled and unhandled types alike, ending the outstanding request.
        inQuery = false;
    }

    /**
     * Same state machine as updateFootView(int), except that NO_DATA, NO_ORDER and NO_FANS take
     * their message from emptyString. NO_DATA here always uses the in-list footer with the
     * search-result icon, headers or not. A null or empty emptyString leaves the footer's previous
     * text in place.
     */
    public void updateFootView(int type, String emptyString) {
        if (!initFlag)
            return;
        // Same-type calls return before emptyString is read, so changing only the message of the
        // current state has no effect.
        if (this.type == type) {
            inQuery = false;
            return;
        }
        this.type = type;

        removeFooterView(loadingFooterView);
        removeFooterView(clickFooterView);
        removeFooterView(noMoreFooterView);
        removeFooterView(clickMoreFooterView);
        removeFooterView(noDataFooterView);
        removeFooterView(errorFooterView);
        switch (type) {
            case LOADING:
                if (mLoadingController != null) {
                    mLoadingController.hide();
                    addFooterView(loadingFooterView, null, false);
                }
                break;
            case CLICK:
                if (adapter.getCount() >= 20) {
                    if (mLoadingController != null) {
                        mLoadingController.hide();
                        addFooterView(clickMoreFooterView);
                    }
                } else {
                    if (getHeaderViewsCount() == 0) {
                        if (mLoadingController != null) {
                            mLoadingController.showError();
                        }
                    } else {
                        setError();
                    }
                }
                break;
            case NO_MORE:
                if (mLoadingController != null) {
                    mLoadingController.hide();
                    addFooterView(noMoreFooterView, null, false);
                }
                break;
            case CLICK_MORE:
                if (mLoadingController != null) {
                    mLoadingController.hide();
                    addFooterView(clickMoreFooterView);
                }
                break;
            case NONE:
                if (mLoadingController != null) {
                    mLoadingController.hide();
                }
                break;
            case NO_DATA:
                setNoData(R.mipmap.bc_ic_no_search_result, emptyString);
                break;
            case NO_SEARCH:
                setNoData(R.mipmap.bc_ic_no_search_result, "暂无搜索结果");
                break;
            case NO_CHANNELS:
                if (getHeaderViewsCount() == 0) {
                    if (mLoadingController != null) {
                        mLoadingController.showEmpty(R.mipmap.bc_ic_no_channels, "暂无订阅频道");
                    }
                } else {
                    setNoData(R.mipmap.bc_ic_no_channels, "暂无订阅频道");
                }
                break;
            case NO_EXPERIENCE:
                if (getHeaderViewsCount() == 0) {
                    if (mLoadingController != null) {
                        mLoadingController.showEmpty(R.mipmap.bc_ic_no_experience, "暂无原创体会");
                    }
                } else {
                    setNoData(R.mipmap.bc_ic_no_experience, "暂无原创体会");
                }
                break;
            case NO_IM_DATA:
                if (getHeaderViewsCount() == 0) {
                    if (mLoadingController != null) {
                        mLoadingController.showEmpty(R.mipmap.bc_ic_no_message, "暂未发起消息");
                    }
                } else {
                    setNoData(R.mipmap.bc_ic_no_message, "暂未发起消息");
                }
                break;
            case NO_TASK:
                if (getHeaderViewsCount() == 0) {
                    if (mLoadingController != null) {
                        mLoadingController.showEmpty(R.mipmap.bc_ic_no_task, "暂无相关任务");
                    }
                } else {
                    setNoData(R.mipmap.bc_ic_no_task, "暂无相关任务");
                }
                break;
            case NO_COLLECT:
                if (getHeaderViewsCount() == 0) {
                    if (mLoadingController != null) {
                        mLoadingController.showEmpty(R.mipmap.bc_ic_no_collect, "暂无收藏信息");
                    }
                } else {
                    setNoData(R.mipmap.bc_ic_no_collect, "暂无收藏信息");
                }
                break;
            case NO_ORGANIZATION_LIFT:
                if (getHeaderViewsCount() == 0) {
                    if (mLoadingController != null) {
                        mLoadingController.showEmpty(R.mipmap.bc_ic_no_experience, "暂无组织生活");
                    }
                } else {
                    setNoData(R.mipmap.bc_ic_no_experience, "暂无组织生活");
                }
                break;
            case NO_GROUP_TASK_SUBMIT:
                if (getHeaderViewsCount() == 0) {
                    if (mLoadingController != null) {
                        mLoadingController.showEmpty(R.mipmap.bc_ic_no_collect, "暂无党员完成任务");
                    }
                } else {
                    setNoData(R.mipmap.bc_ic_no_collect, "暂无党员完成任务");
                }
                break;
            case NO_GROUP_TASK_SUBMIT_ALL:
                if (getHeaderViewsCount() == 0) {
                    if (mLoadingController != null) {
                        mLoadingController.showEmpty(R.mipmap.bc_ic_no_collect, "所有党员均已完成任务");
                    }
                } else {
                    setNoData(R.mipmap.bc_ic_no_collect, "所有党员均已完成任务");
                }
                break;
            case NO_COMMENT:
                setNoData(R.mipmap.bc_ic_no_comment, "暂无评论");
                break;
            case NO_FORWARD:
                if (getHeaderViewsCount() == 0) {
                    if (mLoadingController != null) {
                        mLoadingController.showEmpty(R.mipmap.bc_ic_no_comment, "暂无转发");
                    }
                } else {
                    setNoData(R.mipmap.bc_ic_no_comment, "暂无转发");
                }
                break;
            case NO_PRAISE:
                if (getHeaderViewsCount() == 0) {
                    if (mLoadingController != null) {
                        mLoadingController.showEmpty(R.mipmap.bc_ic_no_comment, "暂无点赞");
                    }
                } else {
                    setNoData(R.mipmap.bc_ic_no_comment, "暂无点赞");
                }
                break;
            case NO_IM_MESSAGE:
                if (getHeaderViewsCount() == 0) {
                    if (mLoadingController != null) {
                        mLoadingController.showEmpty(R.mipmap.bc_ic_no_message, "暂未发起消息");
                    }
                } else {
                    setNoData(R.mipmap.bc_ic_no_message, "暂未发起消息");
                }
                break;
            case NO_HOT_COMMENT:
                setNoData(R.mipmap.bc_ic_no_comment, "暂无热门评论");
                break;
            case NO_GROUP_FILE:
                if (getHeaderViewsCount() == 0) {
                    if (mLoadingController != null) {
                        mLoadingController.showEmpty(R.mipmap.bc_ic_no_content, "暂无群文件");
                    }
                } else {
                    setNoData(R.mipmap.bc_ic_no_content, "暂无群文件");
                }
                break;
            case NO_FILE:
                if (getHeaderViewsCount() == 0) {
                    if (mLoadingController != null) {
                        mLoadingController.showEmpty(R.mipmap.bc_ic_no_content, "暂无文件");
                    }
                } else {
                    setNoData(R.mipmap.bc_ic_no_content, "暂无文件");
                }
                break;
            case NO_ADDRESS:
                setNoData(R.mipmap.no_address_bg, "暂无地址，请立即添加");
                break;
            case NO_ORDER:
                setNoData(R.mipmap.bc_ic_no_orders, emptyString);
                break;
            case NO_FANS:
                setNoData(R.mipmap.bc_ic_no_search_fans, emptyString);
                break;
            default:
        }
        inQuery = false;
    }

    /**
     * Hides the controller and shows the empty footer inside the list. A drawable of -1 or empty
     * text keeps the icon or message from the previous call, or from the layout on first use.
     */
    private void setNoData(int drawable, String emptyHintText) {
        if (mLoadingController != null) {
            mLoadingController.hide();
        }
        if (!TextUtils.isEmpty(emptyHintText)) {
            emptyHint.setText(emptyHintText);
        }
        if (drawable != -1) {
            emptyIcon.setImageResource(drawable);
        }
        // The sum starts from the init-time headerHeight and adds each header's measured height,
        // leaving less room for the empty view below.
        float totalHeaderHeight = headerHeight;
        if (getHeaderViewsCount() != 0) {
            // The heights of all headers are added to the headerHeight given at init, which then
            // reduces the space left for the empty view below.
            for (int i = 0; i < getHeaderViewsCount(); i++) {
                totalHeaderHeight += getHeaderViewHeight(i);
            }
        }
        // Worked case: if app reports width 1080 and height 1920 and the headers total 300, the
        // result is 1920 - 138.24 - 237.6 - 300 = 1244.16.
        float jianjuHeight = app.getScreenWidth() * 0.22f;
        float errViewLayoutHeight = app.getScreenHeight() - app.getScreenWidth() * 0.128f - jianjuHeight - totalHeaderHeight;
        // Floor case: with headers totalling 1500, the result is 44.16, which is at most 0.12 ×
        // 1080 = 129.6, so it becomes 0.36 × 1080 = 388.8.
        if (errViewLayoutHeight <= (app.getScreenWidth() * 0.12f)) {
            errViewLayoutHeight = app.getScreenWidth() * 0.36f;
        }

        app.setDesignMargins(emptyHint, 0, 0, 0, 0);
        // The icon's top margin is a fifth of the available height: 248.832 in the first example,
        // 77.76 after the floor.
        app.setDesignMargins(emptyIcon, 0, errViewLayoutHeight / 5f, 0, 24);

        // Matches the NO_HOT_COMMENT message. The shown text becomes the plain comment message,
        // both margins switch to 0.2 of screen width, and rl_load_empty gets
        // content_background_color. No other path resets that background, so it stays for later
        // empty states on this list.
        if (TextUtils.equals(emptyHintText, "暂无热门评论")) {
            emptyHint.setText("暂无评论");
            app.setDesignMargins(emptyHint, 0, 0, 0, app.getScreenWidth() * 0.2f);
            app.setDesignMargins(emptyIcon, 0, app.getScreenWidth() * 0.2f, 0, 24);
            rl_load_empty.setBackgroundColor(ThemeUtils.getAttrColor(R.attr.content_background_color, context));
        }
        // Added with the default selectable setting. Taps still reach onItemClick, where the
        // negative footer id stops them.
        addFooterView(noDataFooterView);
    }

    /**
     * Keeps the current icon and text; used for NO_DATA when headers exist.
     */
    private void setNoData() {
        setNoData(-1, null);
    }

    /**
     * Error counterpart of setNoData, reached from CLICK with fewer than 20 rows when headers
     * exist. It sums headers the same way (the loop runs zero times without headers) but splits
     * the available height into thirds.
     */
    private void setError() {
        if (mLoadingController != null) {
            mLoadingController.hide();
        }
        float totalHeaderHeight = headerHeight;
        for (int i = 0; i < getHeaderViewsCount(); i++) {
            totalHeaderHeight += getHeaderViewHeight(i);
        }
        float jianjuHeight = app.getScreenWidth() * 0.22f;
        float errViewLayoutHeight = app.getScreenHeight() - app.getScreenWidth() * 0.128f - jianjuHeight - totalHeaderHeight;
        if (errViewLayoutHeight <= (app.getScreenWidth() * 0.12f)) {
            errViewLayoutHeight = app.getScreenWidth() * 0.36f;
        }

        // With the 1244.16 height from the setNoData example, errorAction's bottom margin and
        // errorIcon's top margin both become 414.72. That puts equal space above the icon and
        // below the action view.
        app.setDesignMargins(errorAction, 0, 48f, 0, errViewLayoutHeight / 3);
        app.setDesignMargins(errorIcon, 0, errViewLayoutHeight / 3, 0, 24);
        addFooterView(errorFooterView);
    }

    /**
     * Lets callers check whether a load is outstanding.
     */
    public boolean getQuery() {
        return inQuery;
    }

    /**
     * Marks a request as outstanding, so scroll-triggered loads stay blocked until the next
     * updateFootView.
     */
    public void setQuery() {
        inQuery = true;
    }

    /**
     * Last type passed to updateFootView, including types that no case handles.
     */
    public int getType() {
        return type;
    }

    /**
     * Delegates unchanged, so the list measures like a plain ListView.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
