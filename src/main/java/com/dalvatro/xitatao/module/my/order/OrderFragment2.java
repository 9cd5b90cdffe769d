/*
 * Shows one tab of the user's orders as a paged list, filtered by a status string passed in as an
 * argument, and counts down the time left to pay on unpaid orders. The first load runs only once
 * the view has been created and the tab has been made visible; it builds the adapter and calls
 * getList. getList posts a paged query and its response fills orders, which OrderAdapter draws row
 * by row with buttons for that status. After a load on the all-orders or unpaid tab, handler ticks
 * once a second, raising elapsedTime and rewriting the countdown text of on-screen unpaid rows
 * through updateStatusText.
 */
package com.dalvatro.xitatao.module.my.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvatro.xitatao.module.my.MyApiUrls;
import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.bean.OrderBean;
import com.dalvatro.xitatao.module.my.binding.OrderFragmentBinding;
import com.dalvatro.xitatao.module.my.binding.OrderItemChildBinding;
import com.altavik.basecommon.base.BaseFragment;
import com.altavik.basecommon.event.EventMessage;
import com.altavik.basecommon.utils.Constants;
import com.altavik.basecommon.util.AreaCodeUtil;
import com.altavik.basecommon.utils.SafeClickListener;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.util.image.ImageLoadConfig;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;
import com.altavik.basecommon.network.NetworkRequest;
import com.altavik.basecommon.util.date.DateUtils;
import com.altavik.basecommon.widget.ListViewForAutoLoad;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class OrderFragment2 extends BaseFragment {

    /**
     * Bound in initView; every list, footer and refresh call in getList and the listeners uses it,
     * so those must run after initView.
     */
    private OrderFragmentBinding binding;
    /**
     * Binding of the row getView is currently drawing; it is shared and overwritten on each call,
     * so it is only valid inside that call.
     */
    private OrderItemChildBinding itemBinding;
    /**
     * Backing list for OrderAdapter and for the countdown ticks; it is cleared on a refresh or a
     * first-page load and appended to on later pages.
     */
    private List<OrderBean> orders = new ArrayList<>();
    private OrderAdapter adapter;
    /**
     * Page number sent in the next request; a refresh resets it to 1 and it only advances when a
     * response is classified as TYPE_HIGH.
     */
    private int pageNo = 1;
    /**
     * Status filter read from the "id" argument; an empty value asks the server for all four
     * statuses at once.
     */
    private String orderStatus;
    /**
     * Seconds counter shared by the ticker and getView; it starts at 1 and goes back to 1 whenever
     * the list is reloaded from page one, so countdowns restart from the server's values.
     */
    private int elapsedTime = 1;
    // Ticks once per second to refresh the countdown of unpaid orders
    Handler handler = new Handler() {
        // On each tick, subtracts elapsed seconds from each unpaid order's countdown and writes
        // the result into its row if that row is on screen, then schedules the next tick one
        // second later, so the chain continues until its messages are removed.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // The tick message is sent with what = 0xFF (255) from getList and re-sent from
                // here; other codes are ignored.
                case 0xFF:
                    for (int i = 0; i < orders.size(); i++) {
                        OrderBean orderBean = orders.get(i);
                        if(TextUtils.equals(orderBean.getOrderStatus(),"WAITEPAY")){
                            // countdown is handled as milliseconds: with a countdown of 600000 and
                            // elapsedTime 3, leftTime is 600000 - 3000 = 597000, formatted as 9
                            // minutes 57 seconds.
                            long leftTime = orderBean.getCountdown() - elapsedTime * 1000;
                            // Orders past their deadline stay at zero rather than showing a
                            // negative time.
                            if(leftTime <=0)
                                leftTime =0;
                            //根据剩余的时间则直接实现剩余时间
                            String formattedTime = DateUtils.formatChineseMinutesSeconds(leftTime);
                            updateStatusText(i, formattedTime);
                        }
                    }
                    // Raised after the rows are written, so getView subtracts (elapsedTime - 1)
                    // seconds to match what the last tick displayed.
                    elapsedTime++;
                    // Reschedules itself; getList clears earlier messages before starting a new
                    // chain, so only one chain runs at a time.
                    handler.sendEmptyMessageDelayed(255, 1000);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Lazy-load flags: both must be true for loadData to run, whichever of setUserVisibleHint or
     * onViewCreated comes second.
     */
    private boolean isVisibleToUser, isViewCreated;

    /**
     * Runs the first load once the view exists and the tab is visible, then clears both flags so
     * that showing the tab again does not reload; a reload needs onViewCreated to set
     * isViewCreated again.
     */
    private void loadData() {
        if (isViewCreated && isVisibleToUser) {
            //这里开启你想要该fragment显示的数据
            initData();
            initListener();
            // Resetting here means later visibility changes only record isVisibleToUser without
            // reloading.
            isViewCreated = false;
            isVisibleToUser = false;
        }
    }

    /**
     * Adapter reading straight from orders; it has no copy of its own, so notifyDataSetChanged
     * after each change to orders is what refreshes the list.
     */
    private class OrderAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return orders.size();
        }

        @Override
        public Object getItem(int i) {
            return orders.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Binds one order into a recycled or new row: card background, status text and buttons
         * chosen by orderStatus, goods image and details, prices by area code, and a tap on the
         * row that opens the order detail. Every branch sets the views it uses because rows are
         * reused across orders.
         */
        @SuppressLint("ResourceType")
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            OrderBean order = orders.get(i);
            // The binding is stored as the view's tag so that a recycled view can fetch it instead
            // of inflating again.
            if (view == null) {
                itemBinding = DataBindingUtil.inflate(LayoutInflater.from(getMyActivity()), R.layout.my_item_fragment_order_item_child_list, viewGroup, false);
                view = itemBinding.getRoot();
                view.setTag(itemBinding);
            } else {
                itemBinding = (OrderItemChildBinding) view.getTag();
            }

            // Rounded card background filled with the theme's content colour, redrawn on every
            // bind.
            DrawableBuilder builder = DrawableFactory.create(GradientDrawable.RECTANGLE);
            builder.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, getMyActivity()));
            builder.setCornerRadius(3.0f);
            builder.into(itemBinding.cardLayout);

            itemBinding.orderNoText.setText("订单编号：" + order.getOrderNo());
            // Unpaid order: shows the remaining validity and both pay and cancel buttons, each
            // with its own outlined background.
            if (TextUtils.equals(order.getOrderStatus(), "WAITEPAY")) {
                itemBinding.statusText.setText("待支付");
                itemBinding.statusLabel.setVisibility(View.VISIBLE);
                itemBinding.countdownText.setVisibility(View.VISIBLE);
                itemBinding.statusLabel.setText("有效期：");
                // Matches the last tick: after k ticks elapsedTime is k + 1, so a countdown of
                // 600000 with elapsedTime 4 shows 597000, the same value the ticker wrote.
                long countDownTime = order.getCountdown() - (elapsedTime - 1) * 1000L;
                if (countDownTime < 0)
                    countDownTime = 0;
                // The remaining countdown is shown here. The per-second handler then overwrites the
                // text only for rows that are on screen.
                itemBinding.countdownText.setText(DateUtils.formatChineseMinutesSeconds(countDownTime));
                DrawableBuilder builder2 = DrawableFactory.create(GradientDrawable.RECTANGLE);
                builder2.setStroke(1, ContextCompat.getColor(getMyActivity(), R.color.bank_btn_noraml));
                builder2.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, getMyActivity()));
                builder2.setCornerRadius(14.0f);
                builder2.into(itemBinding.btnPay);
                DrawableBuilder builder3 = DrawableFactory.create(GradientDrawable.RECTANGLE);
                builder3.setStroke(1, ContextCompat.getColor(getMyActivity(), R.color.normal_assistant_font_color_shallow));
                builder3.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, getMyActivity()));
                builder3.setCornerRadius(14.0f);
                builder3.into(itemBinding.btnCancel);
                itemBinding.btnPay.setTextColor(ContextCompat.getColor(getMyActivity(), R.color.bank_btn_noraml));
                itemBinding.btnCancel.setTextColor(ThemeUtils.getAttrColor(R.attr.body_font_color, getMyActivity()));
                itemBinding.btnPay.setVisibility(View.VISIBLE);
                itemBinding.btnCancel.setVisibility(View.VISIBLE);
                itemBinding.btnLogistics.setVisibility(View.GONE);
                itemBinding.btnPay.setText("去支付");
                itemBinding.btnCancel.setText("取消订单");
                // Both buttons of an unpaid order start the activity for action
                // "com.dalvatro.xitaotao.orderDetail" with the order id; listeners are reattached
                // on every bind so that a recycled row points at its current order.
                itemBinding.btnPay.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onClick(View view) {
                        super.onClick(view);
                        Intent intent = new Intent();
                        intent.setAction("com.dalvatro.xitaotao.orderDetail");
                        intent.putExtra("orderID", order.getId());
                        startActivity(intent);
                    }
                });

                itemBinding.btnCancel.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onClick(View view) {
                        super.onClick(view);
                        Intent intent = new Intent();
                        intent.setAction("com.dalvatro.xitaotao.orderDetail");
                        intent.putExtra("orderID", order.getId());
                        startActivity(intent);
                    }
                });

            } else if (TextUtils.equals(order.getOrderStatus(), "PAY")) { //已支付
                // Paid order: shows the logistics label with "待发货" and hides all three buttons;
                // the button styled and given a listener below is hidden here.
                itemBinding.statusText.setText("已支付");
                itemBinding.statusLabel.setVisibility(View.VISIBLE);
                itemBinding.countdownText.setVisibility(View.VISIBLE);
                itemBinding.statusLabel.setText("物流状态：");
                itemBinding.countdownText.setText("待发货");
                itemBinding.btnPay.setVisibility(View.GONE);
                itemBinding.btnCancel.setVisibility(View.GONE);
                itemBinding.btnLogistics.setVisibility(View.GONE);
                DrawableBuilder builder2 = DrawableFactory.create(GradientDrawable.RECTANGLE);
                builder2.setStroke(1, ContextCompat.getColor(getMyActivity(), R.color.normal_assistant_font_color_shallow));
                builder2.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, getMyActivity()));
                builder2.setCornerRadius(14.0f);
                builder2.into(itemBinding.btnPay);
                itemBinding.btnPay.setTextColor(ThemeUtils.getAttrColor(R.attr.body_font_color, getMyActivity()));
                itemBinding.btnPay.setText("取消订单并退款");
                // Starts the activity for action "com.dalvatro.xitaotao.EditAfterSale" with the
                // order id.
                itemBinding.btnPay.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onClick(View view) {
                        super.onClick(view);
                        Intent intent = new Intent();
                        intent.putExtra("orderID", order.getId());
                        intent.setAction("com.dalvatro.xitaotao.EditAfterSale");
                        startActivity(intent);
                    }
                });
            } else if (TextUtils.equals(order.getOrderStatus(), "FINISH")) { //已完成
                // Finished order: the status label and its text are hidden and all three buttons
                // are gone, though each is still styled, labelled and wired below.
                itemBinding.statusText.setText("已完成");
                itemBinding.statusLabel.setVisibility(View.GONE);
                itemBinding.countdownText.setVisibility(View.GONE);
                itemBinding.statusLabel.setText("物流状态：");
                itemBinding.countdownText.setText("已收货");
                itemBinding.btnCancel.setVisibility(View.GONE);
                itemBinding.btnPay.setVisibility(View.GONE);
                itemBinding.btnLogistics.setVisibility(View.GONE);
                itemBinding.btnPay.setTextColor(ThemeUtils.getAttrColor(R.attr.body_font_color, getMyActivity()));
                itemBinding.btnCancel.setTextColor(ThemeUtils.getAttrColor(R.attr.body_font_color, getMyActivity()));
                itemBinding.btnLogistics.setTextColor(ThemeUtils.getAttrColor(R.attr.body_font_color, getMyActivity()));
                // Same outlined, 14-radius, theme-filled background for each of the three buttons
                // in turn.
                DrawableBuilder builder2 = DrawableFactory.create(GradientDrawable.RECTANGLE);
                builder2.setStroke(1, ContextCompat.getColor(getMyActivity(), R.color.normal_assistant_font_color_shallow));
                builder2.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, getMyActivity()));
                builder2.setCornerRadius(14.0f);
                builder2.into(itemBinding.btnPay);
                DrawableBuilder builder3 = DrawableFactory.create(GradientDrawable.RECTANGLE);
                builder3.setStroke(1, ContextCompat.getColor(getMyActivity(), R.color.normal_assistant_font_color_shallow));
                builder3.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, getMyActivity()));
                builder3.setCornerRadius(14.0f);
                builder3.into(itemBinding.btnCancel);
                DrawableBuilder builder4 = DrawableFactory.create(GradientDrawable.RECTANGLE);
                builder4.setStroke(1, ContextCompat.getColor(getMyActivity(), R.color.normal_assistant_font_color_shallow));
                builder4.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, getMyActivity()));
                builder4.setCornerRadius(14.0f);
                builder4.into(itemBinding.btnLogistics);
                itemBinding.btnPay.setText("申请退货");
                itemBinding.btnCancel.setText("申请换货");
                itemBinding.btnLogistics.setText("查看物流");
                // Return and exchange both open the "com.dalvatro.xitaotao.EditAfterSale" action
                // with the order id; the logistics button opens
                // "com.dalvatro.xitaotao.OrderLogistics".
                itemBinding.btnPay.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onClick(View view) {
                        super.onClick(view);
                        Intent intent = new Intent();
                        intent.putExtra("orderID", order.getId());
                        intent.setAction("com.dalvatro.xitaotao.EditAfterSale");
                        startActivity(intent);
                    }
                });
                itemBinding.btnCancel.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onClick(View view) {
                        super.onClick(view);
                        Intent intent = new Intent();
                        intent.putExtra("orderID", order.getId());
                        intent.setAction("com.dalvatro.xitaotao.EditAfterSale");
                        startActivity(intent);
                    }
                });
                itemBinding.btnLogistics.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void onClick(View view) {
                        super.onClick(view);
                        Intent intent = new Intent();
                        intent.putExtra("orderID", order.getId());
                        intent.setAction("com.dalvatro.xitaotao.OrderLogistics");
                        startActivity(intent);
                    }
                });
            } else if (TextUtils.equals(order.getOrderStatus(), "CANCEL")) { //已取消
                // Cancelled order: clears the countdown text and hides the label and all buttons.
                // A status outside the four handled leaves these views as the recycled row last
                // had them.
                itemBinding.statusText.setText("已取消");
                itemBinding.statusLabel.setVisibility(View.GONE);
                itemBinding.countdownText.setVisibility(View.GONE);
                itemBinding.countdownText.setText("");
                itemBinding.statusLabel.setText("物流状态：");
                itemBinding.btnCancel.setVisibility(View.GONE);
                itemBinding.btnPay.setVisibility(View.GONE);
                itemBinding.btnLogistics.setVisibility(View.GONE);
            }
            // The order number is set before the status branches, here and again after the area
            // branches, with the same text each time.
            itemBinding.orderNoText.setText("订单编号：" + order.getOrderNo());
            // With no picture URL, the placeholder is set directly; otherwise the shared image
            // loader loads it center-cropped, with the same placeholder used while loading and on
            // error.
            if (!TextUtils.isEmpty(order.getGoodsDetails().getPicture())) {
                ImageLoadConfig.Builder configBuilder = new ImageLoadConfig.Builder();
                configBuilder.setUrl(order.getGoodsDetails().getPicture());
                configBuilder.setImageView(itemBinding.goodsImage);
                configBuilder.setPlaceholder(R.mipmap.bc_ic_placeholder_middle);
                configBuilder.setErrorImage(R.mipmap.bc_ic_placeholder_middle);
                configBuilder.setType(ImageLoadConfig.TYPE_CENTER_CROP);
                ImageLoadConfig config = configBuilder.build();
                imageLoaderUtil.loadImage(getMyActivity(), config);
            } else {
                itemBinding.goodsImage.setImageResource(R.mipmap.bc_ic_placeholder_middle);
            }
            // The same goods details object fills price, name, both spec names joined by ";",
            // quantity and bought price.
            OrderBean.GoodsDetailsBean goods = order.getGoodsDetails();
            itemBinding.priceText.setText("¥ " + goods.getPrice());
            itemBinding.goodsNameText.setText(goods.getName());
            itemBinding.specsText.setText(goods.getSpecsItemName1() + ";" + goods.getSpecsItemName2());
            itemBinding.quantityText.setText("×" + goods.getBuyNum());
            itemBinding.buyPriceText.setText("¥ " + goods.getBuyPrice());
            // The area code picks the extra line under each price; the general, taopi and shetao
            // areas show "+N券", the points area shows "+N积分", and a code matching none leaves
            // those two views as the recycled row had them.
            if (AreaCodeUtil.isGeneralArea(goods.getAreaCode())) {
                itemBinding.taoticketText.setVisibility(View.VISIBLE);
                itemBinding.taoticketText.setText("+" + goods.getTaoticket() + "券");
                itemBinding.buyTaoticketText.setVisibility(View.VISIBLE);
                itemBinding.buyTaoticketText.setText("+" + goods.getBuyTaoticket() + "券");
            } else if (AreaCodeUtil.isPointsArea(goods.getAreaCode())) {
                itemBinding.taoticketText.setVisibility(View.VISIBLE);
                itemBinding.buyTaoticketText.setVisibility(View.VISIBLE);
                itemBinding.taoticketText.setText("+" + goods.getPoints() + "积分");
                itemBinding.buyTaoticketText.setText("+" + goods.getBuyPoints() + "积分");
            } else if (AreaCodeUtil.isTaotaoArea(goods.getAreaCode())) {
                // In this area the original prices replace the prices set above, and the reward is
                // shown as "返N券".
                itemBinding.priceText.setText("¥ " + goods.getOriginalPrice());
                itemBinding.buyPriceText.setText("¥ " + goods.getBuyOriginalPrice());
                itemBinding.taoticketText.setVisibility(View.VISIBLE);
                itemBinding.buyTaoticketText.setVisibility(View.VISIBLE);
                // A bought reward of exactly "0" shows empty text rather than "返0券".
                if (TextUtils.equals(goods.getBuyTaoticket(), "0")) {
                    itemBinding.buyTaoticketText.setText("");
                } else {
                    itemBinding.buyTaoticketText.setText("返" + goods.getBuyTaoticket() + "券");
                }
                itemBinding.taoticketText.setText("返" + goods.getTaoticket() + "券");
            } else if (AreaCodeUtil.isTaopiArea(goods.getAreaCode())) {
                itemBinding.taoticketText.setVisibility(View.VISIBLE);
                itemBinding.buyTaoticketText.setVisibility(View.VISIBLE);
                itemBinding.taoticketText.setText("+" + goods.getTaoticket() + "券");
                itemBinding.buyTaoticketText.setText("+" + goods.getBuyTaoticket() + "券");
            } else if (AreaCodeUtil.isShetaoArea(goods.getAreaCode())) {
                itemBinding.taoticketText.setVisibility(View.VISIBLE);
                itemBinding.buyTaoticketText.setVisibility(View.VISIBLE);
                itemBinding.taoticketText.setText("+" + goods.getTaoticket() + "券");
                itemBinding.buyTaoticketText.setText("+" + goods.getBuyTaoticket() + "券");
            }
            itemBinding.orderNoText.setText("订单编号：" + order.getOrderNo());
            // A tap anywhere on the row opens the order detail action with this order's id.
            itemBinding.itemRoot.setOnClickListener(new SafeClickListener() {
                @Override
                public void onClick(View view) {
                    super.onClick(view);
                    Intent intent = new Intent();
                    intent.setAction("com.dalvatro.xitaotao.orderDetail");
                    intent.putExtra("orderID", order.getId());
                    startActivity(intent);
                }
            });

            return view;
        }
    }

    /**
     * Stores the status under the "id" key, which onCreate reads back into orderStatus.
     */
    public static OrderFragment2 newInstance(String status) {
        OrderFragment2 fragment = new OrderFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("id", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Requests one page of orders and fills the list from the response. With isRefresh the page
     * goes back to 1; otherwise pageNo is whatever the last TYPE_HIGH response advanced it to. The
     * progress dialog shown here is dismissed in each of the success, failure and error callbacks.
     */
    public void getList(final boolean isRefresh) {
        app.showProgressDialog(getMyActivity(), "");
        if (isRefresh) {
            pageNo = 1;
        }
        final NetworkRequest request = getNetWorkRequestInstance();
        Map<String, Object> map = new HashMap<>();
        map.put("orderType", Constants.ORDER_TYPE);
        // An empty or null filter sends all four statuses joined by commas, which is what the
        // all-orders tab uses.
        if (!TextUtils.isEmpty(orderStatus)) {
            map.put("orderStatus", orderStatus);
        } else {
            map.put("orderStatus", "WAITEPAY,PAY,FINISH,CANCEL");
        }

        // Pages hold 20 orders, newest first by createTime; the same 20 is passed to classifyState
        // below.
        HashMap<String, String> page = new HashMap<>();
        page.put("pageNo", pageNo + "");
        page.put("pageSize", "20");
        page.put("property", "createTime");
        page.put("direction", "DESC");
        map.put("page", page);
        // The listeners are attached after postJson but before execute, so every response reaches
        // them.
        request.postJson(MyApiUrls.ordersQueryUrl, map, "post");
        request.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestFail(String detail, int code) {
                app.dismissProgressDialog();
                binding.refreshLayout.finishRefresh();
                binding.orderList.updateFootView(ListViewForAutoLoad.CLICK);
            }

            @Override
            public void onRequestSuccess(JSONObject response) {
                app.dismissProgressDialog();
                binding.refreshLayout.finishRefresh();
                // The orders arrive as a JSON string under data.data and are parsed with Gson into
                // a list that may be null or empty.
                JSONObject data = response.optJSONObject("data");
                String content = data.optString("data");
                List<OrderBean> list = app.gson.fromJson(content, new TypeToken<List<OrderBean>>() {
                }.getType());
                // A first-page result replaces the list and resets elapsedTime, because the fresh
                // countdowns from the server already count the time that has passed.
                if (isRefresh || pageNo == 1) {
                    orders.clear();
                    elapsedTime = 1;
                }
                if (null != list && list.size() > 0) {
                    orders.addAll(list);
                }

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                // The page size, the row count (0 when parsing gave null) and pageNo pick the
                // footer state; only TYPE_HIGH advances pageNo, so later load-more calls fetch the
                // next page.
                int status = request.classifyState(list == null ? 0 : list.size(), 20, pageNo);
                if (status == request.TYPE_NONE) {
                    binding.orderList.updateFootView(ListViewForAutoLoad.NO_ORDER);
                } else if (status == request.TYPE_LOW) {
                    binding.orderList.updateFootView(ListViewForAutoLoad.NONE);
                } else if (status == request.TYPE_HIGH) {
                    pageNo++;
                    binding.orderList.updateFootView(ListViewForAutoLoad.LOADING);
                }

                // The countdown only runs on the all-orders and unpaid tabs, and only when there
                // are orders to tick.
                if (TextUtils.equals(orderStatus, "") || TextUtils.equals(orderStatus, "WAITEPAY")) {
                    if (null != orders && orders.size() > 0) {
                        // Clearing pending messages first keeps one tick chain; two chains would
                        // make each countdown drop two seconds a second.
                        handler.removeCallbacksAndMessages(null);
                        handler.sendEmptyMessageDelayed(0xFF, 1000);
                    }
                }
            }
        });
        request.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String msg) {
                app.dismissProgressDialog();
                binding.refreshLayout.finishRefresh();
                binding.orderList.updateFootView(ListViewForAutoLoad.CLICK);
            }
        });
        request.execute();
    }

    @Override
    protected void initContent() {
        // Inflates and binds the layout before the listeners that use the binding are attached.
        initView();
        initListener();
    }

    @Override
    protected void initData() {
        // Creates the adapter, hands it to the auto-loading list with the footer in its NONE
        // state, then loads the first page.
        adapter = new OrderAdapter();
        binding.orderList.initAdapterAndListener(adapter);
        binding.orderList.updateFootView(ListViewForAutoLoad.NONE);
        getList(true);
    }

    @Override
    protected void initListener() {
        // Pull-to-refresh reloads from page one; load-more fetches the next page only when the
        // network is available, and otherwise sets the footer to CLICK without a request.
        refrshSetting(binding.refreshLayout, false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getList(true);
            }
        });
        binding.orderList.setLoadMoreListener(new ListViewForAutoLoad.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (app.isNetworkAvailable()) {
                    getList(false);
                } else {
                    binding.orderList.updateFootView(ListViewForAutoLoad.CLICK);
                }
            }
        });
    }

    @Override
    protected void initView() {
        // The binding comes from the content view that setContentLayout has just set.
        setContentLayout(R.layout.my_item_fragment_order);
        binding = OrderFragmentBinding.bind(getContentView());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments orderStatus stays null, which getList treats like an empty filter.
        if (getArguments() != null) {
            orderStatus = getArguments().getString("id");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the tick chain so no tick runs after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The content is bound before isViewCreated is set, so that a load started by loadData
        // finds binding ready.
        initContent();
        isViewCreated = true;
        loadData();
    }

    @Override
    protected void receiveEvent(EventMessage message) {
        switch (message.getCode()) {
            case 51:
                // Event code 51 reloads from page one, but only on the all-orders and unpaid tabs.
                if (TextUtils.equals(orderStatus, "") || TextUtils.equals(orderStatus, "WAITEPAY")) {
                    getList(true);
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the change to visible can trigger the first load; hiding just clears the flag.
        if (isVisibleToUser) {
            this.isVisibleToUser = true;
            loadData();
        } else {
            this.isVisibleToUser = false;
        }
    }

    private void updateStatusText(int position, String formattedTime) {
        // Only rows currently on screen have a child view, so positions outside the visible range
        // are skipped and getView draws them when they scroll in.
        int firstVisiblePosition = binding.orderList.getFirstVisiblePosition();
        int lastVisiblePosition = binding.orderList.getLastVisiblePosition();
        if (position >= firstVisiblePosition && position <= lastVisiblePosition) {
            // Child views are indexed from the first visible row: position 12 with first visible
            // position 10 is child 2, whose TextView with id tv_logistics_status gets the new
            // time.
            View view = binding.orderList.getChildAt(position - firstVisiblePosition);
            TextView textView = (TextView) view.findViewById(R.id.tv_logistics_status);
            textView.setText(formattedTime);
        }
    }
}
