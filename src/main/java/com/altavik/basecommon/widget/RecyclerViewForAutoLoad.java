/*
 * Extends XRecyclerView into a load-more list whose one custom footer holds three sections: a
 * loading or no-more row, an empty-state block, and an error block with a retry button.
 * updateFootView switches among these sections. Callers must first call initListenerAndAdapter,
 * which installs the footer, the adapter and a ListLoadingController. Until then the controller is
 * null, and most states only hide the footer sections. A header height of zero sends error and
 * empty states to the controller, while any other height draws them inside the footer, spaced to
 * fill the screen below the header.
 */
package com.altavik.basecommon.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.CustomFooterViewCallBack;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.altavik.basecommon.R;
import com.altavik.basecommon.base.BaseApplication;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.utils.ToastUtil;
import com.altavik.basecommon.utils.loading.ListLoadingController;
import com.altavik.basecommon.utils.loading.LoadStateView;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;

/**
 * 上拉加载控件
 */
public class RecyclerViewForAutoLoad extends XRecyclerView {

    /**
     * These are the state codes that updateFootView acts on. Any other value only hides all three
     * footer sections and is stored.
     */
    public static final int LOADING = 0;    //加载中
    public static final int CLICK = 1;      //加载重试
    public static final int NO_MORE = 2;    //加载后面没有的数据
    public static final int NO_DATA = 3;    //列表没有数据
    public static final int NONE = 4;       //清空状态
    public static final int NO_SEARCH = 6;  //搜索结果为空
    public static final int NO_CHANNELS = 7;    //暂无订阅频道
    public static final int NO_EXPERIENCE = 8; //暂无原创体会
    public static final int NO_IM_DATA = 9; //暂未发起消息
    public static final int NO_TASK = 10;   //暂无相关任务
    public static final int NO_COLLECT = 11;   //暂无收藏信息
    public static final int NO_ORGANIZATION_LIFT = 12;   //暂无组织生活

    /**
     * Every callback body is empty, so the footer's look is driven only by updateFootView and not
     * by the library's load-more callbacks.
     */
    private CustomFooterViewCallBack callBack;
    /**
     * This is the single inflated footer layout, and the loading, empty and error sections are all
     * looked up inside it.
     */
    private View footerView;
    //重新加载
    private LinearLayout rl_load_error;
    private TextView errorHint, errorAction;
    private ImageView errorIcon;
    //暂无数据
    private LinearLayout rl_load_empty;
    private TextView emptyHint;
    private ImageView emptyIcon;
    //加载中
    private LinearLayout ll_loading;
    private ProgressBar progressBar;
    private TextView tv_loading;

    private Context context;
    private ListLoadingController mLoadingController;

    /**
     * The listener is kept here so both retry buttons can call onLoadMore directly, besides the
     * copy handed to setLoadingListener.
     */
    private XRecyclerView.LoadingListener listener;

    private BaseApplication app;
    /**
     * Holds the last value passed to updateFootView, and -1 before any call. Within this class it
     * is only written.
     */
    private int type = -1;
    /**
     * Zero sends error and empty states to the loading controller. Any other value shows them in
     * the footer and subtracts it from the free height used for spacing.
     */
    private float headerHeight;

    /**
     * Each constructor stores the context before init, because init needs it for the application
     * object and for inflating the footer.
     */
    public RecyclerViewForAutoLoad(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public RecyclerViewForAutoLoad(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public RecyclerViewForAutoLoad(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    /**
     * Order matters here: the footer must be inflated before the empty and error sections are
     * looked up in it, and app must be set before any sizing call.
     */
    private void init() {
        // Construction throws ClassCastException unless the application context is a
        // BaseApplication.
        app = (BaseApplication) context.getApplicationContext();
        callBack = new CustomFooterViewCallBack() {
            @Override
            public void onLoadingMore(View yourFooterView) {
            }

            @Override
            public void onLoadMoreComplete(View yourFooterView) {
            }

            @Override
            public void onSetNoMore(View yourFooterView, boolean noMore) {
            }
        };
        //footerView：加载视图
        initFooterView();
        //footerView：暂无数据
        initNoDataFooterView();
        //footerView：加载失败
        initErrorFooterView();
    }

    /**
     * footerView：加载失败
     */
    private void initErrorFooterView() {
        // The error section is looked up inside footerView, so initFooterView must already have
        // run.
        rl_load_error = (LinearLayout) footerView.findViewById(R.id.rl_load_error);
        errorHint = (TextView) footerView.findViewById(R.id.tv_load_error_hint);
        errorAction = (TextView) footerView.findViewById(R.id.tv_load_error);
        errorIcon = (ImageView) footerView.findViewById(R.id.iv_load_error);
        //文字和图标大小设置
        app.setScaledTextSize(errorHint, 13);
        app.setDesignMargins(errorAction, 0, 48, 0, 0);
        app.setViewSize(errorAction, 0.36f, 0.106f);
        app.setScaledTextSize(errorAction, 15);
        app.setDesignSize(errorIcon, 196f, 120f);
        app.setDesignMargins(errorIcon, 0, 0, 0, 24);
        //重新加载按钮样式
        DrawableBuilder stateBuilderDisable = DrawableFactory.create(GradientDrawable.RECTANGLE);
        // The two rounded rectangles share the same stroke and corner radius and differ only in
        // fill. The selector below applies them as the button's disabled and normal backgrounds.
        stateBuilderDisable.setSolidColor(ThemeUtils.getAttrColor(R.attr.bg_color_deep, context));
        stateBuilderDisable.setStroke(1, ThemeUtils.getAttrColor(R.attr.button_color_yellow, context));
        stateBuilderDisable.setCornerRadius(DrawableFactory.DEFAULT_RADIUS);
        Drawable stateDisabled = stateBuilderDisable.build();
        DrawableBuilder stateBuilderNorm = DrawableFactory.create(GradientDrawable.RECTANGLE);
        stateBuilderNorm.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, context));
        stateBuilderNorm.setStroke(1, ThemeUtils.getAttrColor(R.attr.button_color_yellow, context));
        stateBuilderNorm.setCornerRadius(DrawableFactory.DEFAULT_RADIUS);
        Drawable stateNormal = stateBuilderNorm.build();
        DrawableFactory.selector(stateDisabled, stateNormal).into(errorAction);
        //点击再试按钮
        errorAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retries by asking the listener for the next page, but only when the network is
                // available. Otherwise it shows a toast and requests nothing.
                if (app.isNetworkAvailable()) {
                    if (listener != null) {
                        listener.onLoadMore();
                    }
                } else {
                    ToastUtil.show("网络不给力，请检测网络设置");
                }
            }
        });
    }

    /**
     * footerView：加载视图
     */
    private void initFooterView() {
        // The footer is inflated without a parent, so it has no layout params until
        // initListenerAndAdapter gives it full width.
        footerView = View.inflate(context, R.layout.basecommon_rv_item_footerview, null);
        ll_loading = (LinearLayout) footerView.findViewById(R.id.ll_loading);
        progressBar = (ProgressBar) footerView.findViewById(R.id.footer_view_loading_progressBar);
        app.setViewSize(progressBar, 0.05f, 0.05f);
        tv_loading = (TextView) footerView.findViewById(R.id.footer_view_loading_textView);
        app.setScaledTextSize(tv_loading, 15);
        app.setViewPadding(tv_loading, 0.05f, 0, 0, 0);
        app.setViewSize(tv_loading, 0, 0.14f);
    }

    /**
     * footerView：暂无数据
     */
    private void initNoDataFooterView() {
        rl_load_empty = (LinearLayout) footerView.findViewById(R.id.rl_load_empty);
        emptyHint = (TextView) footerView.findViewById(R.id.tv_load_empty_hint);
        emptyIcon = (ImageView) footerView.findViewById(R.id.iv_load_empty);
        //文字和图标大小设置
        app.setScaledTextSize(emptyHint, 13);
        // The hint's margins are cleared here, and setNoData later adds a bottom margin sized to
        // the free space.
        app.setDesignMargins(emptyHint, 0, 0, 0, 0);
        app.setDesignSize(emptyIcon, 196f, 120f);
        app.setDesignMargins(emptyIcon, 0, 0, 0, 24);
    }

    /**
     * 设置加载失败
     */
    private void setError(float headerHeight) {
        // Hides the controller's full-list view so that the footer's error block is the only error
        // on screen.
        if (mLoadingController != null) {
            mLoadingController.hide();
        }
        float errorOffSet = app.getScreenWidth() * 0.22f;//顶部距离
        // Free height is the screen height minus a band of 0.128 of the width, the top offset and
        // the header. For a 1080x1920 screen with a 300 header: the offset is 237.6 and the band
        // is 138.24, so the free height is 1244.16 and bottomMargin is 414.72.
        float errorHeight = app.getScreenHeight() - app.getScreenWidth() * 0.128f - errorOffSet - headerHeight;//空余区域的高度
        // When the header leaves little room, the height is replaced rather than clamped. With a
        // 1500 header the free height is 44.16, which is under 129.6, so 388.8 is used and
        // bottomMargin becomes 129.6.
        errorHeight = errorHeight <= app.getScreenWidth() * 0.12f ? app.getScreenWidth() * 0.36f : errorHeight;
        float bottomMargin = errorHeight / 3;
        app.setDesignMargins(errorAction, 0, 48, 0, bottomMargin);
        app.setDesignMargins(errorIcon, 0, bottomMargin, 0, 24);
        rl_load_error.setVisibility(View.VISIBLE);
    }

    /**
     * 设置暂无数据
     */
    private void setNoData() {
        // Passing -1 and null keeps whatever icon and hint the empty section currently holds,
        // including ones set by an earlier themed empty state.
        setNoData(-1, null, headerHeight);
    }

    /**
     * @param listener 上拉下拉加载返回接口
     * @param adapter  数据适配器
     */
    public void initListenerAndAdapter(RecyclerView.Adapter adapter, LoadingListener listener) {
        // A header height of 0 sends error and empty states to the loading controller.
        initListenerAndAdapter(adapter, listener, 0);
    }

    /**
     * 设置HeaderHeight
     */
    public void setHeaderHeight(float headerHeight) {
        // Affects only later updateFootView calls; the state already shown is not redrawn.
        this.headerHeight = headerHeight;
    }


    /**
     * 更新上拉加载的footerView
     *
     * @param type 状态
     */
    public void updateFootView(int type) {
        this.type = type;
        // All three footer sections are hidden first, so each state starts from a blank footer and
        // shows only its own section.
        ll_loading.setVisibility(View.GONE);
        rl_load_empty.setVisibility(View.GONE);
        rl_load_error.setVisibility(View.GONE);
        switch (type) {
            case LOADING:
                //加载中
                if (mLoadingController != null) {
                    mLoadingController.hide();
                    ll_loading.setVisibility(View.VISIBLE);
                    // loadMoreComplete ends the current load-more round, and setNoMore(false) lets
                    // later scrolls request more again.
                    loadMoreComplete();
                    setNoMore(false);
                    progressBar.setVisibility(View.VISIBLE);
                    //加载中
                    tv_loading.setText(getResources().getString(R.string.loading));
                }
                break;
            case NO_MORE:
                //没有更多数据
                if (mLoadingController != null) {
                    mLoadingController.hide();
                    ll_loading.setVisibility(View.VISIBLE);
                    loadMoreComplete();
                    // setNoMore(true) blocks further load-more requests until a LOADING state
                    // clears it. The spinner is hidden so only the no-more text shows.
                    setNoMore(true);
                    progressBar.setVisibility(View.GONE);
                    //无更多数据
                    tv_loading.setText(getResources().getString(R.string.no_more));
                }
                break;
            case CLICK:
                // An exact zero picks the controller's full-list error view. Any other header
                // height, negative included, uses the footer error block instead.
                if (headerHeight == 0) {
                    //加载失败
                    if (mLoadingController != null)
                        mLoadingController.showError();
                } else {
                    setError(headerHeight);
                }
                break;
            case NO_DATA:
                if (headerHeight == 0) {
                    //无数据显示
                    if (mLoadingController != null)
                        mLoadingController.showEmpty();
                } else {
                    // This uses the default icon and text, so it may show the icon and text left
                    // by a previous themed empty state.
                    setNoData();
                }
                break;
            case NO_SEARCH:
                if (headerHeight == 0) {
                    //无数据显示
                    if (mLoadingController != null)
                        mLoadingController.showEmpty(R.mipmap.bc_ic_no_search_result, "暂无搜索结果");
                } else {
                    setNoData(R.mipmap.bc_ic_no_search_result, "暂无搜索结果", headerHeight);
                }
                break;
            case NO_CHANNELS:
                if (headerHeight == 0) {
                    //无数据显示
                    if (mLoadingController != null)
                        mLoadingController.showEmpty(R.mipmap.bc_ic_no_channels, "暂无订阅频道");
                } else {
                    setNoData(R.mipmap.bc_ic_no_channels, "暂无订阅频道", headerHeight);
                }
                break;
            case NO_IM_DATA:
                if (headerHeight == 0) {
                    //无数据显示
                    if (mLoadingController != null)
                        mLoadingController.showEmpty(R.mipmap.bc_ic_no_message, "暂未发起消息");
                } else {
                    setNoData(R.mipmap.bc_ic_no_message, "暂未发起消息", headerHeight);
                }
                break;
            case NO_EXPERIENCE:
                if (headerHeight == 0) {
                    //无数据显示
                    if (mLoadingController != null)
                        mLoadingController.showEmpty(R.mipmap.bc_ic_no_experience, "暂无原创体会");
                } else {
                    setNoData(R.mipmap.bc_ic_no_experience, "暂无原创体会", headerHeight);
                }
                break;
            case NO_TASK:
                if (headerHeight == 0) {
                    //无数据显示
                    if (mLoadingController != null)
                        mLoadingController.showEmpty(R.mipmap.bc_ic_no_task, "暂无相关任务");
                } else {
                    setNoData(R.mipmap.bc_ic_no_task, "暂无相关任务", headerHeight);
                }
                break;
            // Reuses the experience icon and differs from NO_EXPERIENCE only in its text.
            case NO_ORGANIZATION_LIFT:
                if (headerHeight == 0) {
                    //无数据显示
                    if (mLoadingController != null)
                        mLoadingController.showEmpty(R.mipmap.bc_ic_no_experience, "暂无组织生活");
                } else {
                    setNoData(R.mipmap.bc_ic_no_experience, "暂无组织生活", headerHeight);
                }
                break;
            case NO_COLLECT:
                if (headerHeight == 0) {
                    //无数据显示
                    if (mLoadingController != null)
                        mLoadingController.showEmpty(R.mipmap.bc_ic_no_collect, "暂无收藏信息");
                } else {
                    setNoData(R.mipmap.bc_ic_no_collect, "暂无收藏信息", headerHeight);
                }
                break;
            // Only the controller needs hiding here, because the footer sections were already
            // hidden above.
            case NONE:
                //清空状态
                if (mLoadingController != null)
                    mLoadingController.hide();
                break;
        }

    }

    /**
     * @param type          设置图标的值，-1：默认
     * @param emptyInforHit 显示提示语，null:默认
     */
    private void setNoData(int type, String emptyInforHit, float headerHeight) {
        if (mLoadingController != null) {
            mLoadingController.hide();
        }
        // Null or empty text keeps the current hint, and -1 keeps the current icon; neither is
        // reset to a default.
        if (!TextUtils.isEmpty(emptyInforHit)) {
            emptyHint.setText(emptyInforHit);
        }
        if (type != -1) {
            emptyIcon.setImageResource(type);
        }
        float emptyOffset = app.getScreenWidth() * 0.22f;
        // Uses the same spacing formula as setError, placing a third of the free height below the
        // hint and above the icon.
        float emptyHeight = app.getScreenHeight() - app.getScreenWidth() * 0.128f - emptyOffset - headerHeight;
        emptyHeight = emptyHeight <= app.getScreenWidth() * 0.12f ? app.getScreenWidth() * 0.36f : emptyHeight;
        float bottomMargin = emptyHeight / 3;
        app.setDesignMargins(emptyHint, 0, 0, 0, bottomMargin);
        app.setDesignMargins(emptyIcon, 0, bottomMargin, 0, 24);
        rl_load_empty.setVisibility(View.VISIBLE);
    }


    /**
     * @param listener     上拉下拉加载返回接口
     * @param adapter      数据适配器
     * @param heightHeader 头部高度
     */
    public void initListenerAndAdapter(RecyclerView.Adapter adapter, LoadingListener listener, float heightHeader) {
        // Both the field and the library receive the listener; the field serves the two retry
        // buttons.
        this.listener = listener;
        headerHeight = heightHeader;
        setLoadingListener(listener);
        setLoadingMoreEnabled(true);
        // Only load-more is enabled, and pull-to-refresh is turned off.
        setPullRefreshEnabled(false);
        //添加加载视图footerView
        setFootView(footerView, callBack);
        //设置宽度
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The width is set after setFootView because the footer was inflated with no parent and so
        // has no layout params of its own.
        getFootView().setLayoutParams(layoutParams);
        setAdapter(adapter);
        // The controller is built after the adapter is set and is given this view. Each call to
        // this method creates a new controller and replaces the stored reference.
        mLoadingController = new ListLoadingController(context, this);
        mLoadingController.setClickListener(new LoadStateView.ClickListener() {
            @Override
            public void onClick(View v) {
                // Follows the same retry rule as the footer button, for clicks on the controller's
                // state view.
                if (app.isNetworkAvailable()) {
                    if (listener != null) {
                        listener.onLoadMore();
                    }
                } else {
                    ToastUtil.show("网络不给力，请检测网络设置");
                }
            }
        });
    }


}
