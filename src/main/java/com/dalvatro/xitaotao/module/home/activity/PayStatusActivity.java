/*
 * Shows the result of a payment for the order whose id and area type arrive as intent extras, and
 * lists goods from a fixed area underneath. onCreate reads the extras, then builds the view,
 * starts the first goods page and the first order-status check, then wires the buttons. Each check
 * of the order that is neither paid nor failed, and each failed request, schedules a 0xff message
 * three seconds later. The handler counts these messages in num and calls checkOrder again until
 * the limit is passed, and onDestroy drops any pending message. The goods list pages through
 * getList, which advances page_index only while full pages keep arriving.
 */
package com.dalvatro.xitaotao.module.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.google.gson.reflect.TypeToken;
import com.dalvatro.xitaotao.module.home.API;
import com.dalvatro.xitaotao.module.home.R;
import com.dalvatro.xitaotao.module.home.databinding.HomeActivityPayStatusBinding;
import com.dalvatro.xitatao.module.my.activity.order.GoodsMentionActivity;
import com.dalvatro.xitatao.module.my.activity.order.OrderActivity;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.binding.BaseItemGoodsListBinding;
import com.altavik.basecommon.common.model.GoodsBean;
import com.altavik.basecommon.event.EventBusUtil;
import com.altavik.basecommon.event.EventMessage;
import com.altavik.basecommon.util.AreaCodeUtil;
import com.altavik.basecommon.utils.SafeClickListener;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.util.image.ImageLoadConfig;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;
import com.altavik.basecommon.network.NetworkRequest;
import com.altavik.basecommon.url.ApiUrls;
import com.altavik.basecommon.widget.GridViewForAutoLoad;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 支付状态
 */

public class PayStatusActivity extends BaseActivity {

    /**
     * Bound to the layout set in initView; every other method assumes it is non-null, so initView
     * must run first.
     */
    private HomeActivityPayStatusBinding binding;
    /**
     * Scratch holder for the row binding currently being filled in getView; it is reassigned on
     * every call.
     */
    private BaseItemGoodsListBinding itemBinding;
    private ListAdapter adapter;
    /**
     * Backing list for the adapter; getList clears it on the first page and appends later pages.
     */
    private List<GoodsBean> dataList = new ArrayList<>();
    /**
     * Both come from intent extras in getData; type is an area code tested with
     * AreaCodeUtil.isTaopiArea to pick the pickup or order screen.
     */
    private String orderId,type;
    /**
     * Page number that the next getList call will request; it is reset to 1 on refresh and bumped
     * after a full page.
     */
    private int page_index = 1;
    /**
     * Counts order-status polls; it starts at 1 and the handler increments it before each retry.
     */
    private int num = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras must be read before initContent, because initData calls checkOrder, which sends
        // orderId.
        getData();
        initContent();
    }

    private void getData() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderID");
        type = intent.getStringExtra("type");
    }

    @Override
    protected void initContent() {
        initView();
        initData();
        // View, then data, then listeners: initData needs binding from initView, and the listeners
        // attach to views that the binding provides.
        initListener();
    }

    // Polls the order status until it is settled or the retry limit is reached
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 255 is the same value as the 0xff that checkOrder sends, so only the retry messages
            // are handled here.
            if (msg.what == 255) {
                num++;
                // With num starting at 1, retries run while num is 2 through 21, giving 20 retries
                // after the first check (21 checks in all, spaced at least 3 s apart) before it
                // gives up.
                if (num > 21) {
                    app.dismissProgressDialog();
                    // On giving up, the status text is left as it was; only the navigation buttons
                    // appear, and btnZhuan always reads as the order list here.
                    binding.btnHome.setVisibility(View.VISIBLE);
                    binding.btnMy.setVisibility(View.VISIBLE);
                    binding.btnZhuan.setVisibility(View.VISIBLE);
                    binding.btnZhuan.setText("我的订单");
                    return;
                }
                checkOrder();
            }
            super.handleMessage(msg);
        }
    };

    private void initView() {
        initTitleWithNormal("支付完成", false);
        setContentLayout(R.layout.home_activity_pay_status);

        binding = HomeActivityPayStatusBinding.bind(getContentView());
    }

    private void initData() {
        adapter = new ListAdapter();
        // The list's own adapter hookup is used instead of setAdapter, so its load-more footer and
        // click callbacks work.
        binding.listView.initAdapterAndListener(adapter);
        // The footer starts hidden; getList's result decides whether it shows loading, no data or
        // tap-to-retry.
        binding.listView.updateFootView(GridViewForAutoLoad.NONE);
        getList(true);
        // The goods list and the status check are two independent requests; neither waits for the
        // other.
        checkOrder();
    }

    private void initListener() {
        binding.btnHome.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                Intent intent = new Intent();
                intent.setAction("com.dalvatro.xitaotao.main");
                startActivity(intent);
                // The event is posted after the main screen is started; the meaning of code 15 is
                // defined by whoever subscribes to EventMessage.
                EventBusUtil.post(new EventMessage(15));
            }
        });
        binding.btnMy.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                Intent intent = new Intent();
                intent.setAction("com.dalvatro.xitaotao.main");
                // Unlike btnHome, the event (32) is posted before the main screen is started.
                EventBusUtil.post(new EventMessage(32));
                startActivity(intent);
            }
        });
        binding.btnZhuan.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                Intent intent;
                // Same area test as in checkOrder: the button is labelled for pickup in that area
                // and leads to GoodsMentionActivity, otherwise to OrderActivity.
                if (AreaCodeUtil.isTaopiArea(type)) {
                    intent = new Intent(mContext, GoodsMentionActivity.class);
                } else {
                    intent = new Intent(mContext, OrderActivity.class);
                }
                startActivity(intent);
                EventBusUtil.post(new EventMessage(50));
                // The activity closes itself so that going back from the order screens does not
                // return to this result page.
                finish();
            }
        });
        binding.listView.setLoadMoreListener(new GridViewForAutoLoad.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (app.isNetworkAvailable()) {
                    getList(false);
                } else {
                    // Offline, no request is made; the footer switches to its CLICK state instead.
                    binding.listView.updateFootView(GridViewForAutoLoad.CLICK);
                }
            }
        });
        binding.listView.setOnMyClickListener(new GridViewForAutoLoad.OnMyClickListener() {
            @Override
            public void onMyClick(AdapterView<?> parent, View view, int position, long id) {
                // The row object comes from the adapter's getItem, which is
                // dataList.get(position).
                GoodsBean goodsBean = (GoodsBean) parent.getItemAtPosition(position);
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                intent.putExtra("id", goodsBean.getId());
                startActivity(intent);
                // Opening a product from this callback also closes the payment page, unlike the
                // row click set in getView.
                finish();
            }
        });
    }

    /**
     * 查询订单状态
     */
    public void checkOrder() {
        // A fresh request object is built for each poll, so the listeners set below belong only to
        // this one call.
        NetworkRequest networkRequest = getNetWorkRequestInstance();
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        // The only parameter sent is orderId; the listeners are registered after postJson but
        // before execute.
        networkRequest.postJson(API.CREATE_ORDER, map, "post");
        networkRequest.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestFail(String response, int reqType) {
                // A failed response is treated like a still-pending order and triggers another
                // poll in 3 s; the same goes for a network error.
                handler.sendEmptyMessageDelayed(0xff, 3000);
            }

            @Override
            public void onRequestSuccess(JSONObject data) {
                // Reads data.orderStatus from the response; when the data object is missing,
                // jsonObject is null and the next line will not run normally.
                JSONObject jsonObject = data.optJSONObject("data");
                String orderStatus = jsonObject.optString("orderStatus");
                // "PAY" and "READYCHANGING" both count as a successful payment; no further poll is
                // scheduled, so polling stops here.
                if (TextUtils.equals(orderStatus, "PAY") || TextUtils.equals(orderStatus, "READYCHANGING")) {
                    binding.tvPayWait.setText("支付成功");
                    binding.tvPayWait.setTextColor(ContextCompat.getColor(mContext, R.color.bank_btn_noraml));
                    binding.ivPaySucess.setImageResource(R.mipmap.pay_status_ok);
                    binding.btnHome.setVisibility(View.VISIBLE);
                    binding.btnMy.setVisibility(View.VISIBLE);
                    binding.btnZhuan.setVisibility(View.VISIBLE);
                    if (AreaCodeUtil.isTaopiArea(type)) {
                        binding.btnZhuan.setText("去自提");
                    } else {
                        binding.btnZhuan.setText("我的订单");
                    }
                } else if (TextUtils.equals(orderStatus, "PAYERROR")) {
                    binding.tvPayWait.setText("支付失败");
                    binding.btnHome.setVisibility(View.VISIBLE);
                    binding.btnMy.setVisibility(View.VISIBLE);
                    binding.btnZhuan.setVisibility(View.GONE);
                } else {
                    // Any other status, empty included, means the payment is still pending, so it
                    // re-checks in 3 s through the handler, where num limits the retries.
                    handler.sendEmptyMessageDelayed(0xff, 3000);
                }
            }
        });
        networkRequest.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String response) {
                handler.sendEmptyMessageDelayed(0xff, 3000);
            }
        });
        networkRequest.execute();
    }

    /**
     * Adapter over dataList for the goods grid; rows are recycled through the view tag.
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
            // Position doubles as the id because the goods have no stable numeric key here.
            return position;
        }

        @Override
        @SuppressLint("ResourceType")
        public View getView(int position, View convertView, ViewGroup parent) {
            // New rows inflate the shared goods-item layout and store their binding as the tag;
            // recycled rows get it back from the tag, so every field below must be set on each
            // call.
            if (convertView == null) {
                itemBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.basecommon_item_goods_list,
                        parent, false);
                convertView = itemBinding.getRoot();
                convertView.setTag(itemBinding);
            } else itemBinding = (BaseItemGoodsListBinding) convertView.getTag();

            DrawableBuilder drawableBuilder = DrawableFactory.create(GradientDrawable.RECTANGLE);
            // The background and the tag badge drawables are rebuilt on every bind: a rounded card
            // (radius 3) and a badge rounded only at top-left and bottom-right (radius 10).
            drawableBuilder.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, mContext));
            drawableBuilder.setCornerRadius((float) 3);
            drawableBuilder.into(itemBinding.layoutItem);

            DrawableBuilder drawableBuilder1 = DrawableFactory.create(GradientDrawable.RECTANGLE);
            drawableBuilder1.setSolidColor(ContextCompat.getColor(mContext, R.color.bank_btn_noraml));
            drawableBuilder1.setTopLeftRadius((float) 10);
            drawableBuilder1.setBottomRightRadius((float) 10);
            drawableBuilder1.into(itemBinding.tvTag);

            // Adding the strike-through flag with OR leaves it unchanged when a recycled row
            // already has it.
            itemBinding.tvOriginalPrice.getPaint().setFlags(itemBinding.tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            final GoodsBean bean = dataList.get(position);
            itemBinding.tvName.setText(bean.getName());
            // An empty picture URL skips the loader and shows the placeholder directly, so a
            // recycled row never keeps an old image.
            if (!TextUtils.isEmpty(bean.getFirstPicture())) {
                ImageLoadConfig.Builder builder = new ImageLoadConfig.Builder();
                builder.setUrl(bean.getFirstPicture());
                builder.setImageView(itemBinding.ivGoods);
                builder.setPlaceholder(R.mipmap.bc_ic_placeholder_middle);
                builder.setErrorImage(R.mipmap.bc_ic_placeholder_middle);
                ImageLoadConfig config = builder.build();
                imageLoaderUtil.loadImage(mContext, config);
            } else {
                itemBinding.ivGoods.setImageResource(R.mipmap.bc_ic_placeholder_middle);
            }
            itemBinding.tvPrice.setText("¥" + bean.getPrice());
            if (!TextUtils.isEmpty(bean.getOriginalPrice())) {
                itemBinding.tvOriginalPrice.setVisibility(View.VISIBLE);
                itemBinding.tvOriginalPrice.setText("¥" + bean.getOriginalPrice());
            } else {
                itemBinding.tvOriginalPrice.setVisibility(View.GONE);
            }
            // This sets the default bonus display; the area-code branch below may override tvBonus
            // and tvTag.
            if (bean.getPoints() > 0) {
                itemBinding.tvBonus.setVisibility(View.VISIBLE);
                itemBinding.tvBonus.setText("+" + bean.getPoints() + "积分");
            } else {
                itemBinding.tvBonus.setVisibility(View.GONE);
            }
            // Stock of zero or less shows the sold-out overlay.
            if (bean.getStock() <= 0) {
                itemBinding.soldOutView.setVisibility(View.VISIBLE);
            } else {
                itemBinding.soldOutView.setVisibility(View.GONE);
            }

            // Only a non-empty code that is not the general area gets a type icon; all other goods
            // hide the icon, tag and bonus.
            if (!TextUtils.isEmpty(bean.getAreaCode()) && !AreaCodeUtil.isGeneralArea(bean.getAreaCode())) {
                itemBinding.ivType.setVisibility(View.VISIBLE);
                // Points goods always show the points bonus here, even when points is 0, which
                // overrides the check above.
                if (AreaCodeUtil.isPointsArea(bean.getAreaCode())) {
                    itemBinding.ivType.setImageResource(R.mipmap.soure_type_icon);
                    itemBinding.tvTag.setVisibility(View.GONE);
                    itemBinding.tvBonus.setVisibility(View.VISIBLE);
                    itemBinding.tvBonus.setText("+" + bean.getPoints() + "积分");
                } else if (AreaCodeUtil.isTaotaoArea(bean.getAreaCode())) {
                    // In this area the price field shows the original price, and the tag shows the
                    // returned ticket count unless it is "0".
                    itemBinding.tvPrice.setText("¥" + bean.getOriginalPrice());
                    itemBinding.ivType.setImageResource(R.mipmap.tt_type_icon);
                    if (TextUtils.equals(bean.getTaoticket(), "0")) {
                        itemBinding.tvTag.setVisibility(View.GONE);
                    } else {
                        itemBinding.tvTag.setVisibility(View.VISIBLE);
                        itemBinding.tvTag.setText("返" + bean.getTaoticket() + "券");
                    }
                    itemBinding.tvBonus.setVisibility(View.GONE);
                } else if (AreaCodeUtil.isTaopiArea(bean.getAreaCode())) {
                    itemBinding.tvTag.setVisibility(View.VISIBLE);
                    itemBinding.tvTag.setText(bean.getDiscount() + "折");
                    itemBinding.ivType.setImageResource(R.mipmap.tp_type_icon);
                    itemBinding.tvBonus.setVisibility(View.VISIBLE);
                    itemBinding.tvBonus.setText("+" + bean.getTaoticket() + "券");
                } else if (AreaCodeUtil.isShetaoArea(bean.getAreaCode())) {
                    if (TextUtils.equals(bean.getDiscount(), "0")) {
                        itemBinding.tvTag.setVisibility(View.GONE);
                    } else {
                        itemBinding.tvTag.setVisibility(View.VISIBLE);
                        itemBinding.tvTag.setText(bean.getDiscount() + "折");
                    }
                    itemBinding.ivType.setImageResource(R.mipmap.shetao_icon);
                    itemBinding.tvBonus.setVisibility(View.VISIBLE);
                    itemBinding.tvBonus.setText("+" + bean.getTaoticket() + "券");
                }
            } else {
                itemBinding.ivType.setVisibility(View.GONE);
                itemBinding.tvTag.setVisibility(View.GONE);
                itemBinding.tvBonus.setVisibility(View.GONE);
            }
            itemBinding.tvSold.setText("已售" + bean.getSold() + "件");
            // A new listener is set on every bind so a recycled row opens the product it now
            // shows; this path does not finish the activity.
            itemBinding.layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ProductDetailActivity.class);
                    intent.putExtra("id", bean.getId());
                    startActivity(intent);
                }
            });
            return convertView;
        }
    }

    /**
     * 获取列表数据
     */
    public void getList(final boolean isRefresh) {
        // 如果是刷新，将当前页号重置为1
        if (isRefresh) {
            // Because dataList is cleared on page 1, a refresh replaces the list rather than
            // appending to it.
            page_index = 1;
        }
        final NetworkRequest networkRequest = getNetWorkRequestInstance();
        Map<String, Object> map = new HashMap<>();
        // The area is fixed to "taotaoArea", whatever the paid order's type was.
        map.put("areaCode", "taotaoArea");
        Map<String, String> pageMap = new HashMap<>();
        pageMap.put("pageNo", page_index + "");
        // The page size "20" must match the 20 passed to classifyState below, or the full-page
        // test would be wrong.
        pageMap.put("pageSize", "20");
        pageMap.put("property", "groupName");
        pageMap.put("direction", "DESC");
        map.put("page", pageMap);
        networkRequest.postJson(ApiUrls.goodsHomeUrl, map, "post");
        networkRequest.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestFail(String response, int reqType) {
                app.dismissProgressDialog();
                binding.listView.updateFootView(GridViewForAutoLoad.CLICK);
            }

            @Override
            public void onRequestSuccess(JSONObject data) {
                app.dismissProgressDialog();
                // Expects data.data to hold the goods as a JSON array string, which Gson parses
                // into a GoodsBean list.
                String jsonStr = data.optJSONObject("data").optString("data");
                List<GoodsBean> goodsList = app.gson.fromJson(jsonStr, new TypeToken<List<GoodsBean>>() {
                }.getType());
                // The page_index check also clears the list when load-more fires while still on
                // page 1.
                if (isRefresh || page_index == 1) {
                    // 首次加载时清空数据
                    dataList.clear();
                }
                if (goodsList != null && goodsList.size() > 0) {
                    dataList.addAll(goodsList);
                }
                adapter.notifyDataSetChanged();

                // classifyState gets the number of items returned, the page size and the current
                // page; the local type here hides the type field.
                int type = networkRequest.classifyState(goodsList == null ? 0 : goodsList.size(), 20, page_index);
                if (type == networkRequest.TYPE_NONE) {
                    binding.listView.updateFootView(GridViewForAutoLoad.NO_DATA);
                } else if (type == networkRequest.TYPE_LOW) {
                    binding.listView.updateFootView(GridViewForAutoLoad.NONE);
                } else if (type == networkRequest.TYPE_HIGH) {
                    // Only the TYPE_HIGH result advances page_index, so the next load-more asks
                    // for the following page; with NONE or LOW the page stays the same.
                    page_index++;
                    binding.listView.updateFootView(GridViewForAutoLoad.LOADING);
                }
            }
        });
        networkRequest.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String response) {
                app.dismissProgressDialog();
                // After a failed request the footer offers a tap to retry, and page_index stays
                // unchanged.
                binding.listView.updateFootView(GridViewForAutoLoad.CLICK);
            }
        });
        networkRequest.execute();
    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending retry message so that no poll runs after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
