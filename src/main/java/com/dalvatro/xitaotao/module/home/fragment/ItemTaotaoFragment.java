/*
 * Shows one paged list of goods for a single goods cycle, fetched from the home goods endpoint, in
 * a pull-to-refresh grid with an optional countdown label above it. Arguments set by newInstance
 * are read back in onCreate. onViewCreated binds the layout, and data loading and listeners are
 * set up only once both the view exists and the fragment is visible. getList fills dataList, which
 * the inner adapter renders row by row, and the shared page_index decides which page the next load
 * asks for. A CountDownTimer rewrites the timer text each second and posts an event when it
 * reaches zero.
 */
package com.dalvatro.xitaotao.module.home.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvatro.xitaotao.module.home.R;
import com.dalvatro.xitaotao.module.home.activity.ProductDetailActivity;
import com.dalvatro.xitaotao.module.home.databinding.HomeItemTaotaoFragmentBinding;
import com.altavik.basecommon.base.BaseFragment;
import com.altavik.basecommon.binding.BaseItemGoodsListBinding;
import com.altavik.basecommon.common.model.GoodsBean;
import com.altavik.basecommon.event.EventBusUtil;
import com.altavik.basecommon.event.EventMessage;
import com.altavik.basecommon.network.NetworkRequest;
import com.altavik.basecommon.url.ApiUrls;
import com.altavik.basecommon.util.AreaCodeUtil;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.util.date.DateUtils;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;
import com.altavik.basecommon.util.image.ImageLoadConfig;
import com.altavik.basecommon.widget.GridViewForAutoLoad;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ItemTaotaoFragment extends BaseFragment {


    private HomeItemTaotaoFragmentBinding binding;
    private ListAdapter adapter;
    /**
     * Backing store for ListAdapter: replaced on refresh, appended to on load-more, and read by
     * position in getView.
     */
    private List<GoodsBean> dataList = new ArrayList<>();
    /**
     * 1-based page number sent as pageNo; reset to 1 on refresh and advanced only after a response
     * classified as TYPE_HIGH.
     */
    private int page_index = 1;
    /**
     * Goods cycle filter; when null or empty, getList sends no goodsCycleId.
     */
    private String id;

    /**
     * Binding of the row currently being bound; getView reassigns it on each call, either from a
     * fresh inflate or from the recycled view's tag.
     */
    private BaseItemGoodsListBinding itemBinding;

    /**
     * Milliseconds. Zero hides the timer, a positive value is counted down itself, and a negative
     * value switches the countdown to offlineTime instead.
     */
    private long onlineTime;
    private long offlineTime;
    /**
     * Held so a running countdown can be cancelled before a new one starts and when the fragment
     * is destroyed.
     */
    private CountDownTimer countDownTimer;

    /**
     * Packs the three values into the argument bundle under the same keys onCreate reads back.
     * Passing them through setArguments keeps them available when the system recreates the
     * fragment.
     */
    public static ItemTaotaoFragment newInstance(String id, long onlineTime, long offlineTime) {
        ItemTaotaoFragment fragmrnt = new ItemTaotaoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putLong("onlineTime", onlineTime);
        bundle.putLong("offlineTime", offlineTime);
        fragmrnt.setArguments(bundle);
        return fragmrnt;
    }


    /**
     * Requests one page and merges it into dataList. With isRefresh the page index goes back to 1
     * and the response replaces the list; otherwise the current page_index is requested and
     * appended. The progress dialog and refresh indicator are closed on each outcome: success,
     * failure code or transport error.
     */
    public void getList(final boolean isRefresh) {
        app.showProgressDialog(getMyActivity(), "");
        if (isRefresh) {
            page_index = 1;
        }
        final NetworkRequest netWorkRequestInstance = getNetWorkRequestInstance();
        // Body holds areaCode plus a nested page object asking for 20 items, newest createTime
        // first; e.g. after two pages classified TYPE_HIGH, pageNo is "3".
        Map params = new HashMap();
        params.put("areaCode", "taotaoArea");
        Map map = new HashMap();
        map.put("pageNo", String.valueOf(page_index));
        map.put("pageSize", "20");
        map.put("property", "createTime");
        map.put("direction", "DESC");
        params.put("page", map);
        if (!TextUtils.isEmpty(id)) {
            params.put("goodsCycleId", id);// 按商品周期筛选
        }

        // Listeners are attached after postJson but before execute, so they are in place before
        // the request runs.
        netWorkRequestInstance.postJson(ApiUrls.goodsHomeUrl, params, "post");
        netWorkRequestInstance.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestSuccess(JSONObject response) {
                app.dismissProgressDialog();
                binding.refresh.finishRefresh();
                // The list arrives as a JSON string under data.data and is parsed with Gson into
                // GoodsBean objects; a null result is treated below as an empty page.
                List<GoodsBean> moreList = app.gson.fromJson(response.optJSONObject("data").optString("data"),
                        new TypeToken<List<GoodsBean>>() {
                        }.getType());
                // Clearing here rather than before the request keeps the old rows on screen until
                // the new page arrives; page 1 is treated like a refresh too.
                if (isRefresh || page_index == 1) {
                    dataList.clear();
                }
                if (moreList != null && moreList.size() > 0) {
                    dataList.addAll(moreList);
                }

                adapter.notifyDataSetChanged();

                // classifyState receives the received count, the page size 20 and the current
                // page, and its result picks the footer state.
                int temp = netWorkRequestInstance.classifyState(moreList == null ? 0 : moreList.size(), 20,
                        page_index);
                if (temp == netWorkRequestInstance.TYPE_NONE) {
                    binding.listView.updateFootView(GridViewForAutoLoad.NO_DATA);
                } else if (temp == netWorkRequestInstance.TYPE_LOW) {
                    binding.listView.updateFootView(GridViewForAutoLoad.NONE);
                } else if (temp == netWorkRequestInstance.TYPE_HIGH) {
                    // Only this branch moves the index on, so the next load-more asks for the
                    // following page.
                    page_index++;
                    binding.listView.updateFootView(GridViewForAutoLoad.LOADING);
                }
            }

            @Override
            public void onRequestFail(String message, int code) {
                app.dismissProgressDialog();
                binding.refresh.finishRefresh();
                // The CLICK footer lets the user retry; page_index was not advanced, so the same
                // page is requested again.
                binding.listView.updateFootView(GridViewForAutoLoad.CLICK);
            }
        });
        netWorkRequestInstance.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String errorString) {
                app.dismissProgressDialog();
                binding.refresh.finishRefresh();
                binding.listView.updateFootView(GridViewForAutoLoad.CLICK);
            }
        });
        netWorkRequestInstance.execute();
    }

    @Override
    protected void initContent() {
        initView();
    }

    @Override
    protected void initData() {
        // The footer starts as NONE until the first response decides its state.
        adapter = new ListAdapter();
        binding.listView.initAdapterAndListener(adapter);
        binding.listView.updateFootView(GridViewForAutoLoad.NONE);

        // The sign of onlineTime chooses the timer. For example, 0 hides it, 90000 counts 90 s
        // before the start prefix, and a negative onlineTime with offlineTime 60000 counts 60 s
        // before the end prefix.
        if (onlineTime == 0) {
            binding.tvTimer.setVisibility(View.GONE);
        } else {
            binding.tvTimer.setVisibility(View.VISIBLE);
            // Cancels any earlier timer so two countdowns never write to the same text view.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            if (onlineTime > 0) {
                // Ticks every 1000 ms with the remaining milliseconds, which
                // DateUtils.formatDuration turns into the text shown after the prefix.
                countDownTimer = new CountDownTimer(onlineTime, 1000) {
                    @Override
                    public void onTick(long l) {
                        String timeStr = DateUtils.formatDuration(l, 4);
                        binding.tvTimer.setText("距开始 " + timeStr);
                    }

                    @Override
                    public void onFinish() {
                        // Both countdowns post the same event on reaching zero; the timer is not
                        // restarted here.
                        EventBusUtil.post(new EventMessage(41));
                    }
                };
                countDownTimer.start();

            } else if (onlineTime < 0) {
                countDownTimer = new CountDownTimer(offlineTime, 1000) {
                    @Override
                    public void onTick(long l) {
                        String timeStr = DateUtils.formatDuration(l, 4);
                        binding.tvTimer.setText("距结束 " + timeStr);
                    }

                    @Override
                    public void onFinish() {
                        EventBusUtil.post(new EventMessage(41));
                    }
                };
                countDownTimer.start();
            }
        }
        // First load of the page replaces whatever dataList holds.
        getList(true);
    }

    @Override
    protected void initListener() {
        refrshSetting(binding.refresh, false);
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getList(true);
            }
        });
        binding.listView.setLoadMoreListener(new GridViewForAutoLoad.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Without a network no request is sent; the footer switches to CLICK so the user
                // can retry.
                if (app.isNetworkAvailable()) {
                    getList(false);
                } else {
                    binding.listView.updateFootView(GridViewForAutoLoad.CLICK);
                }
            }
        });
        binding.listView.setOnMyClickListener(new GridViewForAutoLoad.OnMyClickListener() {
            @Override
            public void onMyClick(AdapterView<?> parent, View view, int position, long itemId) {
                // The item comes from the adapter's getItem, i.e. dataList at that position, and
                // its goods id is passed to the detail screen.
                GoodsBean mdl = (GoodsBean) parent.getItemAtPosition(position);
                Intent i = new Intent(getMyActivity(), ProductDetailActivity.class);
                i.putExtra("id", mdl.getId());
                startActivity(i);
            }
        });
    }

    @Override
    protected void initView() {
        // Must run before initData and initListener, which all dereference binding; onViewCreated
        // calls it through initContent first.
        setContentLayout(R.layout.home_item_taotao_fragment);
        baseContent.setBackgroundColor(ThemeUtils.getAttrColor(R.attr.transparent_color, getMyActivity()));
        binding = HomeItemTaotaoFragmentBinding.bind(getContentView());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: no cycle filter, and onlineTime 0, so
        // the timer stays hidden.
        if (getArguments() != null) {
            id = getArguments().getString("id");
            onlineTime = getArguments().getLong("onlineTime");
            offlineTime = getArguments().getLong("offlineTime");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks no longer reach the binding after the fragment is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initContent();
        // The flag is set only after the layout is bound, so loadData cannot run initData against
        // a null binding.
        isViewCreated = true;
        loadData();
    }

    /**
     * Together these gate loadData. Each records one of the two conditions, and both are cleared
     * after a load.
     */
    private boolean isViewCreated;
    private boolean isUIVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            loadData();
        } else {
            isUIVisible = false;
        }

    }

    /**
     * Runs initData and initListener once both flags are set, then clears them. Showing the same
     * page again therefore does not reload; another load needs a new view and a new visible hint.
     */
    private void loadData() {
        if (isViewCreated && isUIVisible) {
            initData();
            initListener();
            isViewCreated = false;
            isUIVisible = false;
        }
    }

    /**
     * Adapter over dataList. getItemId returns the position, not the goods id.
     */
    private class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("ResourceType")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // View holder via tag: a new row stores its binding on the root view, and a recycled
            // row reads it back.
            if (convertView == null) {
                itemBinding = DataBindingUtil.inflate(LayoutInflater.from(getMyActivity()), R.layout.basecommon_item_goods_list, parent, false);
                convertView = itemBinding.getRoot();
                convertView.setTag(itemBinding);
            } else {
                itemBinding = (BaseItemGoodsListBinding) convertView.getTag();
            }
            // The rounded backgrounds for the card and the tag are rebuilt on each bind.
            DrawableBuilder builder = DrawableFactory.create(GradientDrawable.RECTANGLE);
            builder.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, getMyActivity()));
            builder.setCornerRadius(3);
            builder.into(itemBinding.itemLayout);

            DrawableBuilder builderTag = DrawableFactory.create(GradientDrawable.RECTANGLE);
            builderTag.setSolidColor(ContextCompat.getColor(getMyActivity(), R.color.bank_btn_noraml));
            builderTag.setTopLeftRadius(10);
            builderTag.setBottomRightRadius(10);
            builderTag.into(itemBinding.tvTag);

            // Strike-through is added to the existing paint flags every time the row is bound.
            itemBinding.tvOriginalPrice.getPaint().setFlags(itemBinding.tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            final GoodsBean bean = dataList.get(position);
            itemBinding.tvName.setText(bean.getName());

            if (!TextUtils.isEmpty(bean.getFirstPicture())) {
                ImageLoadConfig imageLoadConfig = new ImageLoadConfig.Builder()
                        .setUrl(bean.getFirstPicture())
                        .setImageView(itemBinding.ivGoods)
                        .setPlaceholder(R.mipmap.bc_ic_placeholder_middle)
                        .setErrorImage(R.mipmap.bc_ic_placeholder_middle)
                        .build();
                imageLoaderUtil.loadImage(getMyActivity(), imageLoadConfig);
            } else {
                itemBinding.ivGoods.setImageResource(R.mipmap.bc_ic_placeholder_middle);
            }
            itemBinding.tvPrice.setText("¥" + bean.getPrice());
            // Each visibility is set in both branches because rows are recycled, and a previous
            // item's state would otherwise remain.
            if (!TextUtils.isEmpty(bean.getOriginalPrice())) {
                itemBinding.tvOriginalPrice.setVisibility(View.VISIBLE);
                itemBinding.tvOriginalPrice.setText("¥" + bean.getOriginalPrice());
            } else {
                itemBinding.tvOriginalPrice.setVisibility(View.GONE);
            }
            if (bean.getPoints() > 0) {
                itemBinding.tvPoints.setVisibility(View.VISIBLE);
                itemBinding.tvPoints.setText("+" + bean.getPoints() + "积分");
            } else {
                itemBinding.tvPoints.setVisibility(View.GONE);
            }
            if (bean.getStock() <= 0) {
                itemBinding.viewSoldOut.setVisibility(View.VISIBLE);
            } else {
                itemBinding.viewSoldOut.setVisibility(View.GONE);
            }
            // The area code overrides the generic fields set above. A points item shows the points
            // label even at 0 points. A taotao item shows the original price as the main price,
            // clears the original-price text, and shows the coupon tag unless the taoticket is
            // "0". A taopi item shows a discount tag and a coupon count. An empty or general area
            // code hides the icon, the tag and the points label.
            if (!TextUtils.isEmpty(bean.getAreaCode()) && !AreaCodeUtil.isGeneralArea(bean.getAreaCode())) {
                itemBinding.ivType.setVisibility(View.VISIBLE);
                if (AreaCodeUtil.isPointsArea(bean.getAreaCode())) {
                    itemBinding.ivType.setImageResource(R.mipmap.soure_type_icon);
                    itemBinding.tvTag.setVisibility(View.GONE);
                    itemBinding.tvPoints.setVisibility(View.VISIBLE);
                    itemBinding.tvPoints.setText("+" + bean.getPoints() + "积分");
                } else if (AreaCodeUtil.isTaotaoArea(bean.getAreaCode())) {
                    itemBinding.tvPrice.setText("¥" + bean.getOriginalPrice());
                    itemBinding.ivType.setImageResource(R.mipmap.tt_type_icon);
                    if (TextUtils.equals(bean.getTaoticket(), "0")) {
                        itemBinding.tvTag.setVisibility(View.GONE);
                    } else {
                        itemBinding.tvTag.setVisibility(View.VISIBLE);
                        itemBinding.tvTag.setText("返" + bean.getTaoticket() + "券");
                    }
                    itemBinding.tvPoints.setVisibility(View.GONE);
                    itemBinding.tvOriginalPrice.setText("");
                } else if (AreaCodeUtil.isTaopiArea(bean.getAreaCode())) {
                    itemBinding.tvTag.setVisibility(View.VISIBLE);
                    itemBinding.tvTag.setText(bean.getDiscount() + "折");
                    itemBinding.ivType.setImageResource(R.mipmap.tp_type_icon);
                    itemBinding.tvPoints.setVisibility(View.VISIBLE);
                    itemBinding.tvPoints.setText("+" + bean.getTaoticket() + "券");
                }
            } else {
                itemBinding.ivType.setVisibility(View.GONE);
                itemBinding.tvTag.setVisibility(View.GONE);
                itemBinding.tvPoints.setVisibility(View.GONE);
            }
            itemBinding.tvSold.setText("已售" + bean.getSold() + "件");

            // Card click opens the same detail screen as the grid's item listener, using this
            // row's goods id captured as final.
            itemBinding.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(getMyActivity(), ProductDetailActivity.class);
                    i.putExtra("id", bean.getId());
                    startActivity(i);
                }
            });


            return convertView;
        }
    }


}
