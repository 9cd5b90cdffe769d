/*
 * Turns a ListView into a paged list that asks for more rows when the user reaches its bottom, and
 * swaps one footer view to show the current load state. After initAdapterAndListener has run, the
 * scroll listener fires the OnLoadMoreListener while type is LOADING and no query is in flight
 * (inQuery). The caller then reports the outcome through updateFootView, which clears every
 * footer, shows the one for the new state, and clears inQuery. Empty and error states go either to
 * a ListLoadingController (when the list has no headers) or to a footer whose margins are sized to
 * fill the space left below the headers. Nested scrolling is handed to a
 * NestedScrollingChildHelper.
 */
package com.altavik.basecommon.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;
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

/**
 * Description : ListView滑动加载更多自定义控件
 *
 */
public class ListViewForMyHomeAutoLoad extends ListView implements NestedScrollingChild
{
	//加载状态，加载中
	public static final int LOADING = 0;
	//加载状态，单击加载
	public static final int CLICK = 1;
	//加载状态，没有更多
	public static final int NO_MORE = 2;
	//加载状态，单击查看更多消息
	public static final int CLICK_MORE = 3;
	//加载状态，无
	public static final int NONE = 4;

	//加载状态，无结果
	public static final int NO_DATA = 5;
	//加载状态，无搜索结果
	public static final int NO_SEARCH = 6;
	//加载状态，暂无频道
	public static final int NO_CHANNELS = 7;
	//加载状态，暂无原创体会
	public static final int NO_EXPERIENCE = 8;
	//加载状态，暂未发起消息
	public static final int NO_IM_DATA = 9;
	//加载状态，暂未相关任务
	public static final int NO_TASK = 10;
	//加载状态，暂无收藏信息
	public static final int NO_COLLECT = 11;
	//加载状态，暂无组织生活
	public static final int NO_ORGANIZATION_LIFT = 12;
	//加载状态，暂无党员完成任务
	public static final int NO_GROUP_TASK_SUBMIT = 13;
	//加载状态，所有党员均已完成任务
	public static final int NO_GROUP_TASK_SUBMIT_ALL = 14;
	//加载状态，暂无评论
	public static final int NO_COMMENT = 15;

	//加载状态,暂无转发
	public static final int NO_FORWARD = 16;
	//加载状态,暂无点赞
	public static final int NO_PRAISE = 17;
	//加载状态,暂无消息
	public static final int NO_IM_MESSAGE = 18;
	//加载状态,暂无热门评论
	public static final int NO_HOT_COMMENT = 19;

	//加载中布局
	private View loadingFooterView;
	//单击查看更多布局
	private View clickFooterView;
	//没有更多布局
	private View noMoreFooterView;
	//单击查看更多消息布局
	private View clickMoreFooterView;

	//无数据布局
	private View noDataFooterView;

    /**
     * Shown for CLICK when there are fewer than 20 items and the list has headers; its action
     * button restarts loading.
     */
    private View errorFooterView;


	//加载状态，默认为加载中
	private int type = LOADING;

	//判断是否正在加载，滑动到底部请求的查询是否执行完毕，默认为未执行
	private boolean inQuery = false;

	//onMeasure中测量得到的高度
	private int height;

	//是否初始化完成，如果 initAdapterAndListener（）没有执行，则updateFootView（）方法不执行
	private boolean initFlag = false;

	/**
	 * Set only in initAdapterAndListener, so every footer-init method and click handler needs that
	 * call to have happened first.
	 */
	private BaseApplication app;

	/**
	 * Kept so the CLICK state can count items; it is the caller's adapter, not the header/footer
	 * wrapper ListView installs.
	 */
	private BaseAdapter adapter;

	/**
	 * Receives the load-more request from scrolling and from any retry click; a null here just
	 * makes the request a no-op.
	 */
	private OnLoadMoreListener mLoadMoreListener;

	private OnMyClickListener onMyClickListener;

	/**
	 * Kept from the constructor because the footers are inflated later, outside any method that
	 * receives a Context.
	 */
	private Context context;

	/**
	 * These four views live inside the error and no-data footers and are resized on each setError
	 * or setNoData call.
	 */
	private ImageView errorIcon;
	private LinearLayout rl_load_empty;
	private TextView errorHint;
	private TextView errorAction;

	/**
	 * Created in initListener; while it is null, updateFootView adds no footer for NO_MORE,
	 * CLICK_MORE or LOADING, and no controller view for the empty states.
	 */
	private ListLoadingController mLoadingController;
	/**
	 * Unlike the two-argument constructor, this one does not turn nested scrolling on.
	 */
	public ListViewForMyHomeAutoLoad(Context context)
	{
		super(context);
		this.context = context;
		mScrollingChildHelper = new NestedScrollingChildHelper(this);
	}

	/**
	 * Used when inflating from XML; the helper must be assigned before setNestedScrollingEnabled,
	 * because that override delegates to it.
	 */
	public ListViewForMyHomeAutoLoad(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		mScrollingChildHelper = new NestedScrollingChildHelper(this);
		// Enabled only on API 21 and up; older versions keep the helper's default setting.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			setNestedScrollingEnabled(true);
		}
	}

	/**
	 * Also leaves nested scrolling at the helper's default.
	 */
	public ListViewForMyHomeAutoLoad(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		this.context = context;
		mScrollingChildHelper = new NestedScrollingChildHelper(this);
	}

	/**
	 * 加载中点击按钮初始化
	 */
	private void initClickFooterView()
	{
		// The layout is inflated with a null parent, so its size comes from the app's scaling
		// calls below and not from layout params.
		clickFooterView = View.inflate(context, R.layout.basecommon_list_item_footerview_click, null);
		// The same styling call is applied to each simple footer (loading, click, click-more,
		// no-more), so they all look alike.
		BitmapSaver.applyFooterStyle(context,clickFooterView);
		TextView textView = (TextView) clickFooterView.findViewById(R.id.footerview_click_textView);
		app.setScaledTextSize(textView, 15);
		app.setViewSize(textView,0f, 0.14f);
	}

	/**
	 * 查看更多消息点击布局初始化
	 */
	private void initClickMoreFooterView()
	{
		// Reuses the click footer layout; only the label text differs, which lets CLICK_MORE show
		// different wording while sharing the click handler.
		clickMoreFooterView = View.inflate(context, R.layout.basecommon_list_item_footerview_click, null);
		BitmapSaver.applyFooterStyle(context,clickMoreFooterView);
		TextView textView = ((TextView) clickMoreFooterView.findViewById(R.id.footerview_click_textView));
		textView.setText("查看更多的消息");
		app.setScaledTextSize(textView, 15);
		app.setViewSize(textView,0f, 0.14f);
	}

	/**
	 * 没有更多数据布局初始化
	 */
	private void initNoMoreFooterView()
	{
		// Added later with isSelectable false, so this row does not react to item clicks.
		noMoreFooterView = View.inflate(context, R.layout.basecommon_list_item_footerview_no_more, null);
		BitmapSaver.applyFooterStyle(context,noMoreFooterView);
		TextView textView = ((TextView) noMoreFooterView.findViewById(R.id.footerview_nomore_textView));
		app.setScaledTextSize(textView, 15);
		app.setViewSize(textView,0f, 0.14f);
	}

	/**
	 * 无数据布局初始化
	 */
	private void initNoDataFooterView()
	{
		// The hint and icon found here are kept in fields because setNoData changes their text,
		// image and margins each time the footer is shown.
		noDataFooterView = View.inflate(context, R.layout.basecommon_layout_footer_load_empty, null);
		rl_load_empty = (LinearLayout) noDataFooterView.findViewById(R.id.rl_load_empty);
		emptyHint = (TextView) noDataFooterView.findViewById(R.id.tv_load_empty_hint);
		emptyIcon = (ImageView) noDataFooterView.findViewById(R.id.iv_load_empty);
		app.setScaledTextSize(emptyHint, 13);
		app.setDesignMargins(emptyHint, 0f, 0f, 0f, 0f);
		app.setDesignSize(emptyIcon, 196f, 120f);
		app.setDesignMargins(emptyIcon, 0f, 0f, 0f, 24f);
	}

	/**
	 * Builds the retry footer and gives its action button a two-state background and a click
	 * handler that starts a new load.
	 */
	private void initErrorFooterView()
	{
		// The margins set below are only starting values; setError overwrites the action and icon
		// margins from the screen and header heights.
		errorFooterView = View.inflate(context, R.layout.basecommon_layout_footer_load_error, null);
		errorHint =  (TextView) errorFooterView.findViewById(R.id.tv_load_error_hint);
		errorAction = (TextView)errorFooterView.findViewById(R.id.tv_load_error);
		errorIcon = (ImageView) errorFooterView.findViewById(R.id.iv_load_error);
		app.setScaledTextSize(errorHint, 13);
		app.setDesignMargins(errorAction, 0f, 48f, 0f, 0f);
		app.setViewSize(errorAction,0.36f, 0.106f);
		app.setScaledTextSize(errorAction, 15);
        app.setDesignSize(errorIcon, 196f, 120f);
		app.setDesignMargins(errorIcon, 0f, 0f, 0f, 24f);
		// First drawable for the selector: deep background fill, one-unit yellow stroke, default
		// corner radius.
		DrawableBuilder bgBuilder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        bgBuilder.setSolidColor(ThemeUtils.getAttrColor(R.attr.bg_color_deep, context));
        bgBuilder.setStroke(1, ThemeUtils.getAttrColor(R.attr.button_color_yellow, context));
        bgBuilder.setCornerRadius(DrawableFactory.DEFAULT_RADIUS);
        Drawable d1 = bgBuilder.build();

        // Second drawable: the same outline over the content background colour, so the two states
        // differ only in fill.
        DrawableBuilder contentBuilder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        contentBuilder.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, context));
        contentBuilder.setStroke(1, ThemeUtils.getAttrColor(R.attr.button_color_yellow, context));
        contentBuilder.setCornerRadius(DrawableFactory.DEFAULT_RADIUS);
        Drawable d2 = contentBuilder.build();

        // The selector picks between d1 and d2 by view state and is set as the action button's
        // background.
        DrawableFactory.selector(d1, d2).into(errorAction);
        // Same retry sequence as the footers wired in initListener: show LOADING first, set
        // inQuery after, then fire the callback.
        errorAction.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// When offline nothing changes state, so the error footer stays up and the user
				// can tap again.
				if (app.isNetworkAvailable())
				{
					//点击查询更多后更新脚布局为加载中布局，避免用户重复点击
					updateFootView(LOADING);
					//滚动到底部产生的点击事件查询后，需要重新设置inQuary的值为true
					inQuery = true;
					//查询回调
					onLoadMore();
				}
				else
				{
					ToastUtil.show("网络不给力，请检测网络设置");
				}
			}
		});
	}

	/**
	 * 初始化脚布局、适配器和监听
	 * @param adapter
	 */
	public void initAdapterAndListener(BaseAdapter adapter)
	{
		// Must run before the footer inits, which all call methods on app.
		app = (BaseApplication) context.getApplicationContext();
		this.adapter = adapter;
		//初始化各view以及状态更新控制器
		initLoadingFooterView();
		// All six footers are built up front, so updateFootView can remove any of them without
		// checking which one exists.
		initClickFooterView();
		initNoMoreFooterView();
		initClickMoreFooterView();
 		initNoDataFooterView();
        initErrorFooterView();
		//先把loadingFooterView添加到listview
		addFooterView(loadingFooterView);
		//然后设置适配器
		setAdapter(adapter);
		// The listeners are set after setAdapter; the loading controller created there is given
		// this list.
		initListener();
		// Set last, so updateFootView stays a no-op until every footer and listener is in place.
		initFlag = true;
	}

	/**
	 * Wires the retry clicks, bottom-of-list detection, item clicks and the empty/error
	 * controller.
	 */
	private void initListener()
	{
		
		// updateFootView(LOADING) ends by clearing inQuery, so inQuery has to be set after it;
		// otherwise scrolling could start a second load while this one runs.
		OnClickListener onClickListener = new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (app.isNetworkAvailable()) {
					//点击查询更多后更新脚布局为加载中布局，避免用户重复点击
					updateFootView(LOADING);
					//滚动到底部产生的点击事件查询后，需要重新设置inQuary的值为true
					inQuery = true;
					//查询回调
					onLoadMore();
				}else {
					ToastUtil.show("网络不给力，请检测网络设置");
				}
			}
		};
		
		//单击事件
		clickFooterView.setOnClickListener(onClickListener);
		// CLICK and CLICK_MORE share this handler, so they differ only in their label.
		clickMoreFooterView.setOnClickListener(onClickListener);
		// Replaces any scroll listener set earlier; callers that need scroll events use
		// setOnMyScrollListener, which is forwarded from here.
		setOnScrollListener(new AbsListView.OnScrollListener()
		{
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState)
			{

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
			{
				// Forwarded on every scroll callback, before the load check.
				ListViewForMyHomeAutoLoad.this.onMyScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
				// 如果滚动到底部了，请求加载更多
				if (type == LOADING && !inQuery && (firstVisibleItem + visibleItemCount == totalItemCount))
				{
					// A load starts only in the LOADING state, with no query pending, and with the
					// last item visible. Example: first 10, visible 5, total 15 gives 10 + 5 ==
					// 15, so it loads. Footers count in total, so the loading footer's row being
					// visible is the trigger.
					inQuery = true;
					onLoadMore();
				}
			}
		});
		//条目点击事件,注意：如果设置了Header或者Footer需要在onMyClick里面进行是否为头或者尾的处理
		setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// HeaderViewListAdapter gives header and footer rows an id of -1, so taps on them
				// never reach onMyClick.
				if(id<0) {
					return;
				}
				onMyClick(parent,view,position,id);
			}
		});
        // This controller serves the no-header case; its retry click repeats the same LOADING /
        // inQuery / onLoadMore sequence.
        ListLoadingController loadingController = new ListLoadingController(context, this);
        loadingController.setClickListener(new LoadStateView.ClickListener() {
            @Override
            public void onClick(View v) {
                if (app.isNetworkAvailable()) {
					//点击查询更多后更新脚布局为加载中布局，避免用户重复点击
					updateFootView(LOADING);
					//滚动到底部产生的点击事件查询后，需要重新设置inQuary的值为true
					inQuery = true;
					//查询回调
					onLoadMore();
				}else {
					ToastUtil.show("网络不给力，请检测网络设置");
				}
            }
        });
        mLoadingController = loadingController;
	}

	/**
	 * 初始化加载中布局
	 */
	private void initLoadingFooterView()
	{
		// This footer is attached before setAdapter in initAdapterAndListener, which matches the
		// default type of LOADING.
		loadingFooterView = View.inflate(context, R.layout.basecommon_list_item_footerview_loading, null);
		BitmapSaver.applyFooterStyle(context,loadingFooterView);
		ProgressBar progressBar = (ProgressBar) loadingFooterView.findViewById(R.id.footerview_loading_progressBar);
		app.setViewSize(progressBar,0.05f, 0.05f);
		TextView textView = (TextView) loadingFooterView.findViewById(R.id.footerview_loading_textView);
		app.setScaledTextSize(textView, 15);
		app.setViewPadding(textView,0.05f, 0f, 0f, 0f);
		app.setViewSize(textView,0f, 0.14f);
	}

	/**
	 * A null argument is ignored, so an existing listener cannot be cleared through this setter.
	 */
	public void setLoadMoreListener(OnLoadMoreListener loadMoreListener)
	{
		if (loadMoreListener != null)
		{
			this.mLoadMoreListener = loadMoreListener;
		}
	}

	/**
	 * 加载更多回调
	 */
	private void onLoadMore()
	{
		// Called when scrolling reaches the bottom and after any retry click.
		if (mLoadMoreListener != null)
		{
			mLoadMoreListener.onLoadMore();
		}
	}

	/**
	 * Null is ignored here too; the callback only gets rows that have a non-negative id.
	 */
	public void setOnMyClickListener(OnMyClickListener onMyClickListener)
	{
		if (onMyClickListener != null)
		{
			this.onMyClickListener = onMyClickListener;
		}
	}

	/**
	 * 条目点击
	 * @param parent 父视图
	 * @param view 触发视图
	 * @param position 点击条目的位置
	 * @param id 点击条目的id
	 */
	private void onMyClick(AdapterView<?> parent, View view, int position, long id){
		if (onMyClickListener != null) {
			onMyClickListener.onMyClick(parent, view, position, id);
		}
	}

	/**
	 * Receives the raw onScroll arguments, since this view keeps its own OnScrollListener.
	 */
	private OnMyScrollListener onMyScrollListener;
	public void setOnMyScrollListener(OnMyScrollListener onMyScrollListener)
	{
		if (onMyScrollListener != null)
		{
			this.onMyScrollListener = onMyScrollListener;
		}
	}
	/**
	 * Calls the listener, if one is set, with the same arguments the scroll callback got.
	 */
	private void onMyScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount){
		if (onMyScrollListener != null) {
			onMyScrollListener.onMyScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
	/**
	 * 刷新加载中布局状态
	 * @param type
	 */
	public void updateFootView(int type)
	{
		// Before initialisation the footer fields are null, so the call is dropped and inQuery is
		// left as it is.
		if (!initFlag) return;
		// A repeated state does no view work but still clears inQuery. For example, a second
		// LOADING report after a page arrives allows the next bottom-of-list load.
		if (this.type == type) {
			inQuery = false;
			return;
		}
		// Stored before the footers are swapped, so the scroll listener sees the new state at
		// once.
		this.type = type;
		// All six are removed because the list shows at most one state footer at a time.
		removeFooterView(loadingFooterView);
		removeFooterView(clickFooterView);
		removeFooterView(noMoreFooterView);
		removeFooterView(clickMoreFooterView);
		removeFooterView(noDataFooterView);
        removeFooterView(errorFooterView);

		// NO_COMMENT and NO_HOT_COMMENT always use the footer, whatever the header count. The
		// other empty states use the controller only when there are no headers, since a full-view
		// empty state would hide them.
		switch (type) {
			// Added with isSelectable false, so it takes no item clicks; type is no longer
			// LOADING, so scrolling stops requesting data.
			case NO_MORE:
				if (mLoadingController != null) {
					mLoadingController.hide();
					addFooterView(noMoreFooterView, null, false);
				}
				break;
			// Uses the footer's current icon and hint, because setNoData() passes -1 and null, and
			// both are skipped.
			case NO_DATA:
				if (getHeaderViewsCount()==0){
					if (mLoadingController != null) {
						mLoadingController.showEmpty();
					}
				}else {
					setNoData();

				}
				break;
			case CLICK:
				// With 20 or more items, the tappable footer goes under the existing rows.
				// Example: 25 items shows the click footer; 5 items shows the error view instead.
				if (adapter.getCount() >= 20) {
					if (mLoadingController != null) {
						mLoadingController.hide();
						addFooterView(clickMoreFooterView);
					}
				} else {
					if (getHeaderViewsCount()==0){
						if (mLoadingController != null) {
							mLoadingController.showError();
						}
					}else {
						setError();
					}

				}
				break;
			case CLICK_MORE:
				if (mLoadingController != null) {
					mLoadingController.hide();
					addFooterView(clickMoreFooterView);
				}
				break;
			case LOADING:
				if (mLoadingController != null) {
					mLoadingController.hide();
					addFooterView(loadingFooterView, null, false);
				}
				break;
			// Removes every state footer and hides the controller, so nothing is shown and no
			// scroll load starts.
			case NONE:
				if (mLoadingController != null) {
					mLoadingController.hide();
				}
				break;
			// Set to NO_HOT_COMMENT, setNoData also applies the fixed margins and background kept
			// for that exact hint text.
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
			case NO_IM_DATA:
				if (getHeaderViewsCount()==0){
					if (mLoadingController != null) {
						mLoadingController.showEmpty(R.mipmap.bc_ic_no_message, "暂未发起消息");
					}
				}else {
					setNoData(R.mipmap.bc_ic_no_message, "暂未发起消息");
				}
				break;
			case NO_TASK:
				if (getHeaderViewsCount()==0){
					if (mLoadingController != null) {
						mLoadingController.showEmpty(R.mipmap.bc_ic_no_task, "暂无相关任务");
					}
				}else {
					setNoData(R.mipmap.bc_ic_no_task, "暂无相关任务");
				}
				break;
			case NO_COLLECT:
				if (getHeaderViewsCount()==0){
					if (mLoadingController != null) {
						mLoadingController.showEmpty(R.mipmap.bc_ic_no_collect, "暂无收藏信息");
					}
				}else {
					setNoData(R.mipmap.bc_ic_no_collect, "暂无收藏信息");
				}
				break;
			case NO_CHANNELS:
				if (getHeaderViewsCount()==0){
					if (mLoadingController != null) {
						mLoadingController.showEmpty(R.mipmap.bc_ic_no_channels, "暂无订阅频道");
					}
				}else {
					setNoData(R.mipmap.bc_ic_no_channels, "暂无订阅频道");
				}
				break;
			case NO_EXPERIENCE:
				if (getHeaderViewsCount()==0){
					if (mLoadingController != null) {
						mLoadingController.showEmpty(R.mipmap.bc_ic_no_experience, "暂无原创体会");
					}
				}else {
					setNoData(R.mipmap.bc_ic_no_experience, "暂无原创体会");
				}
				break;
			case NO_SEARCH:
				if (getHeaderViewsCount()==0){
					if (mLoadingController != null) {
						mLoadingController.showEmpty(R.mipmap.bc_ic_no_search_result, "暂无搜索结果");
					}
				}else {
					setNoData(R.mipmap.bc_ic_no_search_result, "暂无搜索结果");
				}
				break;
			case NO_ORGANIZATION_LIFT:
				if (getHeaderViewsCount()==0){
					if (mLoadingController != null) {
						mLoadingController.showEmpty(R.mipmap.bc_ic_no_experience, "暂无组织生活");
					}
				}else {
					setNoData(R.mipmap.bc_ic_no_experience, "暂无组织生活");
				}
				break;
			case NO_GROUP_TASK_SUBMIT:
				if (getHeaderViewsCount()==0){
					if (mLoadingController != null) {
						mLoadingController.showEmpty(R.mipmap.bc_ic_no_collect, "暂无党员完成任务");
					}
				}else {
					setNoData(R.mipmap.bc_ic_no_collect, "暂无党员完成任务");
				}
				break;
			case NO_GROUP_TASK_SUBMIT_ALL:
				if (getHeaderViewsCount()==0){
					if (mLoadingController != null) {
						mLoadingController.showEmpty(R.mipmap.bc_ic_no_collect, "所有党员均已完成任务");
					}
				}else {
					setNoData(R.mipmap.bc_ic_no_collect, "所有党员均已完成任务");
				}
				break;
		}
		//下拉加载回调查询完毕之后，将标识位设置为未查询状态（空闲状态）
		inQuery = false;
	}
	/**
	 * Shared by all the no-data cases; the last text and icon stay until another call replaces
	 * them.
	 */
	private TextView emptyHint;
	private ImageView emptyIcon;
	/**
	 * Reuses whatever text and image the no-data footer already shows.
	 */
	private void setNoData() {
		setNoData(-1, null);
	}

	/**
	 * res of -1 or an empty hint keeps the current image or text. The margins are worked out again
	 * on each call.
	 */
	private void setNoData(int res,String hint){
		if (mLoadingController != null) {
			mLoadingController.hide();
		}
		//无数据添加脚布局
		if (!TextUtils.isEmpty(hint)) {
			emptyHint.setText(hint);
		}
		if (res!=-1) {
			emptyIcon.setImageResource(res);
		}
        // Header heights are measured one by one through getHeaderViewHeight, because headers may
        // not be laid out yet.
        float headerHeight = 0.0f;
        if (getHeaderViewsCount() != 0) {
            for (int i = 0; i < getHeaderViewsCount(); i++) {
                headerHeight += getHeaderViewHeight(i);
            }
        }
		// Worked example: width 1080, height 1920, no headers gives topMargin 237.6 and a space of
		// 1920 - 138.24 - 237.6 = 1544.16.
		float topMargin = app.getScreenWidth()*0.22f;
		float height = app.getScreenHeight()-app.getScreenWidth()*0.128f-topMargin-headerHeight;
		// If headers leave less than 0.12 of the screen width, a fixed 0.36 × width is used
		// instead, so the margins never go negative or near zero.
		if (height <= app.getScreenWidth()*0.12f){
			height = app.getScreenWidth()*0.36f;
		}
		// A third of that space goes above the icon and a third below the hint, which centres the
		// block; 1544.16 gives 514.72.
		float margin = height/3f;
		app.setDesignMargins(emptyHint,0f,0f,0f, margin);
		app.setDesignMargins(emptyIcon,0f,margin,0f, 24f);

		// This exact hint replaces the computed margins with 0.20 × screen width and gives the
		// block the content background colour.
		if(TextUtils.equals(hint,"暂无热门评论")){
			app.setDesignMargins(emptyHint,0f,0f,0f, app.getScreenWidth()*0.20f);
			app.setDesignMargins(emptyIcon,0f,app.getScreenWidth()*0.20f,0f, 24f);
			rl_load_empty.setBackgroundColor(ThemeUtils.getAttrColor(R.attr.content_background_color,context));
		}
		// Added as a selectable footer, but its row id is -1, so item clicks on it are filtered
		// out.
		addFooterView(noDataFooterView);
	}

	/**
	 * Same space calculation as setNoData, applied to the action button and icon of the error
	 * footer.
	 */
	private void setError() {
		if (mLoadingController != null) {
			mLoadingController.hide();
		}
        float headerHeight = 0.0f;
        for (int i = 0; i < getHeaderViewsCount(); i++) {
            headerHeight += getHeaderViewHeight(i);
        }
        float topMargin = app.getScreenWidth() * 0.22f;
        float height = app.getScreenHeight() - app.getScreenWidth() * 0.128f - topMargin - headerHeight;
        if (height <= app.getScreenWidth() * 0.12f) {
            height = app.getScreenWidth() * 0.36f;
        }
        float margin = height / 3f;
        // The bottom margin goes on the action button, the lowest view in this footer, while the
        // icon keeps the top margin.
        app.setDesignMargins(errorAction, 0f, 48f, 0f, margin);
        app.setDesignMargins(errorIcon, 0f, margin, 0f, 24f);
        addFooterView(errorFooterView);
	}

    /**
     * Lets callers see whether a load-more request is still waiting for updateFootView.
     */
    public boolean getQuery()
    {
        return inQuery;
    }

    /**
     * Marks a query as pending so scrolling does not start another; only updateFootView clears it.
     */
    public void setQuery(){
        inQuery = true;
    }

    public interface OnLoadMoreListener
	{
		void onLoadMore();
	}

	public interface OnMyClickListener
	{
		void onMyClick(AdapterView<?> parent, View view, int position, long id);
	}

	public interface OnMyScrollListener
	{
		void onMyScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
	}

	/**
	 * Returns the last state accepted by updateFootView, or LOADING if none has been.
	 */
	public int getType()
	{
		return type;
	}

    /**
     * Position is a header index: the wrapper adapter puts headers first, so indices below
     * getHeaderViewsCount() are header views.
     */
    public float getHeaderViewHeight(int position) {
        // The cast holds only once headers or footers exist, which initAdapterAndListener ensures
        // by adding a footer before setAdapter.
        HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) getAdapter();
        if (headerViewListAdapter == null) {
            return 0;
        }
        // Builds the header view through the adapter with no recycled view, so the result does not
        // depend on the current layout.
        View view = headerViewListAdapter.getView(position, null, ListViewForMyHomeAutoLoad.this);
        // A measure spec of 0 is UNSPECIFIED with size 0, so the height is the view's natural
        // height with no limit.
        view.measure(0, 0);
        return view.getMeasuredHeight();
    }

    /**
     * Assigned in every constructor, so the nested-scrolling overrides below can use it without a
     * null check.
     */
    private NestedScrollingChildHelper mScrollingChildHelper;

    @Override
    public boolean startNestedScroll(int axes) {
        return mScrollingChildHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        mScrollingChildHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return mScrollingChildHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return mScrollingChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed,
                dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return mScrollingChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return mScrollingChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return mScrollingChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    /**
     * Delegates to the helper; the two-argument constructor relies on this after it assigns the
     * helper.
     */
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        mScrollingChildHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return mScrollingChildHelper.isNestedScrollingEnabled();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Records the height size from the incoming spec before the normal ListView measuring.
        height = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
