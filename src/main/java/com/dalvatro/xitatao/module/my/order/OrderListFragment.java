/*
 * Shows the user's orders as a paged list with pull-to-refresh and load-more. Loading waits until
 * the view exists and the page is visible, and then loadData runs initData and initListener.
 * getList posts a JSON query for the page at currentIndex. On success it replaces or extends
 * mData, refreshes the adapter and sets the list footer's state; currentIndex moves forward only
 * when the page is classified as full. The inner adapter draws each OrderBean, picks price and
 * reward text from the goods' area code, and opens an order detail screen when a row is tapped.
 */
package com.dalvatro.xitatao.module.my.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvatro.xitatao.module.my.MyApiUrls;
import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.bean.OrderBean;
import com.dalvatro.xitatao.module.my.binding.OrderFragmentBinding;
import com.dalvatro.xitatao.module.my.binding.OrderInfoItemBinding;
import com.altavik.basecommon.base.BaseFragment;
import com.altavik.basecommon.network.NetworkRequest;
import com.altavik.basecommon.util.AreaCodeUtil;
import com.altavik.basecommon.utils.Constants;
import com.altavik.basecommon.utils.SafeClickListener;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.util.image.ImageLoadConfig;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;
import com.altavik.basecommon.widget.ListViewForAutoLoad;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class OrderListFragment extends BaseFragment {

    /**
     * Bound in initView; every listener and network callback writes through it, so initView must
     * run before getList.
     */
    private OrderFragmentBinding binding;
    /**
     * Row binding that getView sets at the start of each call, either freshly inflated or taken
     * from the recycled view's tag, before any field is written.
     */
    private OrderInfoItemBinding itemBinding;

    private OrderListAdapter mAdapter;

    /**
     * loadData needs both flags to be true, and it clears both once it has loaded.
     */
    private boolean isViewCreated;
    private boolean isVisibleToUser;

    /**
     * Backing list read directly by the adapter; it is cleared for page 1 and appended to for
     * later pages.
     */
    private List<OrderBean> mData = new ArrayList<>();

    /**
     * Page number starting at 1, sent as pageNo; it is reset on refresh and raised only after a
     * page classified as full.
     */
    private int currentIndex = 1;

    /**
     * Loads the list only once the view exists and the page is visible.
     */
    private void loadData() {
        if (isViewCreated && isVisibleToUser) {
            initData();
            initListener();
            // Clearing the flags means a later visibility change alone does not reload;
            // onViewCreated must set isViewCreated again first.
            isViewCreated = false;
            isVisibleToUser = false;
        }
    }

    /**
     * Stores the id in the arguments bundle under the key "id".
     */
    public static OrderListFragment newInstance(String id) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the query, attaches both listeners, then sends it. refresh=true starts again from
     * page 1; false asks for the page at currentIndex.
     */
    public void getList(final boolean refresh) {
        app.showProgressDialog(getMyActivity(), "");
        if (refresh) {
            currentIndex = 1;
        }
        final NetworkRequest request = getNetWorkRequestInstance();
        Map<String, Object> map = new HashMap<>();
        map.put("orderType", Constants.ORDER_TYPE);
        // One comma-separated status string asks for orders in all these states in a single call.
        map.put("orderStatus", "WAITEPAY,CANCEL,DELIVERY,PAY,SHIPPING,FINISH");
        Map<String, String> pageMap = new HashMap<>();
        pageMap.put("pageNo", String.valueOf(currentIndex));
        // The page size of 20 matches the 20 passed to classifyState, so the full-page test
        // compares against the real page length.
        pageMap.put("pageSize", "20");
        pageMap.put("property", "createTime");
        pageMap.put("direction", "DESC");
        map.put("page", pageMap);
        request.postJson(MyApiUrls.ORDER_LIST, map, "post");
        request.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestFail(String message, int code) {
                app.dismissProgressDialog();
                binding.refreshLayout.finishRefresh();
                binding.listView.updateFootView(ListViewForAutoLoad.CLICK);
            }

            @Override
            public void onRequestSuccess(JSONObject object) {
                app.dismissProgressDialog();
                binding.refreshLayout.finishRefresh();
                // The order array sits under data.data in the response; Gson needs the TypeToken
                // to produce a typed List of OrderBean.
                List<OrderBean> list = app.gson.fromJson(object.optJSONObject("data").optString("data"),
                        new TypeToken<List<OrderBean>>() {}.getType());
                // A first-page result replaces the old rows. For example, a refresh while 45 rows
                // are shown clears them and then adds the new page.
                if (refresh || currentIndex == 1) {
                    mData.clear();
                }
                if (list != null && list.size() > 0) {
                    mData.addAll(list);
                }
                mAdapter.notifyDataSetChanged();
                // Classifies the result from the returned count, the page size 20 and the current
                // page. A null list counts as 0 rows.
                int state = request.classifyState(list == null ? 0 : list.size(), 20, currentIndex);
                if (state == request.TYPE_NONE) {
                    // No orders at all shows an empty-state footer with its message.
                    binding.listView.updateFootView(ListViewForAutoLoad.NO_ORDER, "暂无自提信息");
                } else if (state == request.TYPE_LOW) {
                    binding.listView.updateFootView(ListViewForAutoLoad.NONE);
                } else if (state == request.TYPE_HIGH) {
                    // Only this branch advances the page. For example, 20 rows on page 1 move
                    // currentIndex to 2, so the next load-more asks for page 2.
                    currentIndex++;
                    binding.listView.updateFootView(ListViewForAutoLoad.LOADING);
                }
            }
        });
        // Errors are handled like failures: the dialog is closed, the refresh stops and the footer
        // offers CLICK to retry.
        request.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String message) {
                app.dismissProgressDialog();
                binding.refreshLayout.finishRefresh();
                binding.listView.updateFootView(ListViewForAutoLoad.CLICK);
            }
        });
        // Sent only after both listeners are attached, so the callbacks are in place when the
        // response arrives.
        request.execute();
    }

    @Override
    protected void initContent() {
        // Called from onViewCreated, so the binding exists before any loading can start.
        initView();
        initListener();
    }

    @Override
    protected void initData() {
        // A new adapter is attached each time; the footer starts as NONE until the first page
        // reports its state.
        mAdapter = new OrderListAdapter();
        binding.listView.initAdapterAndListener(mAdapter);
        binding.listView.updateFootView(ListViewForAutoLoad.NONE);
        getList(true);
    }

    @Override
    protected void initListener() {
        refrshSetting(binding.refreshLayout, false);
        // Pull-to-refresh always reloads from page 1.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                getList(true);
            }
        });
        binding.listView.setLoadMoreListener(new ListViewForAutoLoad.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Without a network no request is made; the footer shows CLICK and currentIndex
                // stays the same.
                if (app.isNetworkAvailable()) {
                    getList(false);
                } else {
                    binding.listView.updateFootView(ListViewForAutoLoad.CLICK);
                }
            }
        });
    }

    @Override
    protected void initView() {
        // The layout must be set before binding, because bind works on the content view it
        // creates.
        setContentLayout(R.layout.my_item_fragment_order);
        binding = OrderFragmentBinding.bind(getContentView());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("id");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is bound before isViewCreated is set, because loadData may call initData right
        // away, and initData uses the binding.
        initContent();
        isViewCreated = true;
        loadData();
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // If this comes before onViewCreated, loadData does nothing yet because isViewCreated is
        // still false; onViewCreated then does the load.
        if (visible) {
            isVisibleToUser = true;
            loadData();
        } else {
            isVisibleToUser = false;
        }
    }

    /**
     * Reads mData directly, so new rows appear only after notifyDataSetChanged.
     */
    private class OrderListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int i) {
            return mData.get(i);
        }

        @Override
        @SuppressLint("ResourceType")
        public View getView(int i, View view, ViewGroup viewGroup) {
            final OrderBean data = mData.get(i);
            // A new row is inflated only when there is no view to reuse; its binding is stored as
            // the tag so reused rows skip inflation.
            if (view == null) {
                itemBinding = DataBindingUtil.inflate(LayoutInflater.from(getMyActivity()),
                        R.layout.my_item_fragment_mention_item_child_list, viewGroup, false);
                view = itemBinding.getRoot();
                view.setTag(itemBinding);
            } else {
                itemBinding = (OrderInfoItemBinding) view.getTag();
            }
            // Rebuilds the rounded background on every bind from the theme's content colour, with
            // a corner radius of 3.
            DrawableBuilder drawableBuilder = DrawableFactory.create(GradientDrawable.RECTANGLE);
            drawableBuilder.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, getMyActivity()));
            drawableBuilder.setCornerRadius(3.0F);
            drawableBuilder.into(itemBinding.bgLayout);
            // Every row shows the same status text and hides the logistics, cancel and evaluate
            // views.
            itemBinding.tvStatus.setText("待发货");
            itemBinding.wlGroup.setVisibility(View.GONE);
            itemBinding.cancel.setVisibility(View.GONE);
            itemBinding.evaluate.setVisibility(View.GONE);
            // A row with no picture gets the placeholder set directly, so a reused row does not
            // keep the previous order's image.
            if (!TextUtils.isEmpty(data.getGoodsDetails().getPicture())) {
                ImageLoadConfig.Builder configBuilder = new ImageLoadConfig.Builder();
                configBuilder.setUrl(data.getGoodsDetails().getPicture());
                configBuilder.setImageView(itemBinding.ivGoods);
                configBuilder.setPlaceholder(R.mipmap.bc_ic_placeholder_middle);
                configBuilder.setErrorImage(R.mipmap.bc_ic_placeholder_middle);
                configBuilder.setType(ImageLoadConfig.TYPE_CENTER_CROP);
                ImageLoadConfig config = configBuilder.build();
                imageLoaderUtil.loadImage(getMyActivity(), config);
            } else {
                itemBinding.ivGoods.setImageResource(R.mipmap.bc_ic_placeholder_middle);
            }
            OrderBean.GoodsDetailsBean goodsDetails = data.getGoodsDetails();
            itemBinding.tvPrice.setText("¥ " + goodsDetails.getPrice());
            itemBinding.tvName.setText(goodsDetails.getName());
            itemBinding.tvSpecs.setText(goodsDetails.getSpecsItemName1() + ";" + goodsDetails.getSpecsItemName2());
            itemBinding.tvBuyNum.setText("×" + String.valueOf(goodsDetails.getBuyNum()));
            itemBinding.tvBuyPrice.setText("¥ " + goodsDetails.getBuyPrice());
            // The first matching area code decides the reward line. General hides it; points shows
            // "+N积分"; the ticket areas show a ticket count.
            if (AreaCodeUtil.isGeneralArea(goodsDetails.getAreaCode())) {
                itemBinding.tvReward.setVisibility(View.GONE);
            } else if (AreaCodeUtil.isPointsArea(goodsDetails.getAreaCode())) {
                itemBinding.tvReward.setVisibility(View.VISIBLE);
                itemBinding.tvReward.setText("+" + goodsDetails.getPoints() + "积分");
            } else if (AreaCodeUtil.isTaotaoArea(goodsDetails.getAreaCode())) {
                // The taotao area replaces the prices set above with the original prices.
                itemBinding.tvPrice.setText("¥ " + goodsDetails.getOriginalPrice());
                itemBinding.tvBuyPrice.setText("¥ " + goodsDetails.getBuyOriginalPrice());
                itemBinding.tvReward.setVisibility(View.VISIBLE);
                // A ticket value of exactly "0" leaves the reward text empty; otherwise, for
                // example, "5" shows "返5券".
                if (TextUtils.equals(goodsDetails.getTaoticket(), "0")) {
                    itemBinding.tvReward.setText("");
                } else {
                    itemBinding.tvReward.setText("返" + goodsDetails.getTaoticket() + "券");
                }
            } else if (AreaCodeUtil.isTaopiArea(goodsDetails.getAreaCode())) {
                itemBinding.tvReward.setVisibility(View.VISIBLE);
                itemBinding.tvReward.setText("+" + goodsDetails.getTaoticket() + "券");
            } else if (AreaCodeUtil.isShetaoArea(goodsDetails.getAreaCode())) {
                itemBinding.tvReward.setVisibility(View.VISIBLE);
                itemBinding.tvReward.setText("+" + goodsDetails.getTaoticket() + "券");
            }
            itemBinding.tvOrderNo.setText("订单编号：" + data.getOrderNo());
            itemBinding.tvSelfMention.setText("自提数量：" + data.getSelfMention());
            // Tapping a row starts the detail screen through an intent action and passes the order
            // id as orderID; super.onClick runs first.
            itemBinding.layout.setOnClickListener(new SafeClickListener() {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    Intent intent = new Intent();
                    intent.setAction("com.dalvatro.xitaotao.orderDetail");
                    intent.putExtra("orderID", data.getId());
                    startActivity(intent);
                }
            });
            return view;
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the item id.
            return i;
        }
    }
}
