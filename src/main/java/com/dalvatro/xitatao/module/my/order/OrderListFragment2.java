/*
 * Shows one page at a time of transfer orders filtered by status, and loads lazily once the view
 * exists and the page is visible to the user. getList posts a status and paging query, merges the
 * returned OrderBean rows into the shared orders list, and sets the footer state and next page
 * number from the result size. OrderAdapter renders each row by status: READYCHANGING, CHANGING,
 * or any other value. A Handler ticks every second and rewrites the countdown text of visible
 * rows, using countdownSeconds, which getList resets. The share button fetches a code for the
 * goods, encrypts it with the user id, and sends the resulting text to a WeChat chat.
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
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.scottyab.aescrypt.AESCrypt;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvatro.xitatao.module.my.MyApiUrls;
import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.bean.OrderBean;
import com.dalvatro.xitatao.module.my.binding.AbstractOrderDetailBinding;
import com.dalvatro.xitatao.module.my.binding.OrderFragmentBinding;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.altavik.basecommon.base.BaseFragment;
import com.altavik.basecommon.dialog.MessageDialog;
import com.altavik.basecommon.event.EventMessage;
import com.altavik.basecommon.network.NetworkRequest;
import com.altavik.basecommon.utils.Constants;
import com.altavik.basecommon.util.AreaCodeUtil;
import com.altavik.basecommon.utils.SafeClickListener;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.util.date.DateUtils;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;
import com.altavik.basecommon.util.image.ImageLoadConfig;
import com.altavik.basecommon.widget.ListViewForAutoLoad;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * 订单
 */
public class OrderListFragment2 extends BaseFragment {
    /**
     * Status filter read from the "id" argument in onCreate. A null or empty value makes getList
     * ask for all three statuses. After a successful load, an empty, READYCHANGING or CHANGING
     * value also starts the countdown.
     */
    private String orderStatusFilter;
    private OrderFragmentBinding binding;
    /**
     * Rows shared by getList, which fills it, OrderAdapter, which reads it by position, and the
     * countdown handler, which walks it by index every tick.
     */
    private List<OrderBean> orders = new ArrayList<>();
    /**
     * Next page to request. Refreshes reset it to 1, and only a TYPE_HIGH result advances it, so
     * page 1 is followed by a load-more for page 2.
     */
    private int pageNo = 1;
    private OrderAdapter orderAdapter;
    /**
     * Binding of whichever row getView handled last. It is reassigned for every row from the
     * view's tag, so it never refers to a particular row outside getView.
     */
    private AbstractOrderDetailBinding itemBinding;
    /**
     * Lazy-load flags set by onViewCreated and setUserVisibleHint. loadData clears both after
     * loading, so a later visibility change alone does not load again.
     */
    private boolean isViewCreated;
    private boolean isVisibleToUser;
    /**
     * WeChat API handle created in onCreate and used only by shareOrderGoods to send the share
     * text.
     */
    private IWXAPI wxApi;
    /**
     * Seconds passed since the countdown loop began. It is subtracted from each order's remaining
     * time on every tick, and is reset whenever the list is replaced by fresh rows.
     */
    private int countdownSeconds = 1;

    /**
     * 不可见切换到可见时，进行懒加载
     */
    private void loadData() {
        // The view and the visibility hint can arrive in either order, so onViewCreated and
        // setUserVisibleHint both call this, and the load runs only on the call where both flags
        // are true.
        if (isViewCreated && isVisibleToUser) {
            initData();
            // initListener already ran from initContent inside onViewCreated, so this repeats the
            // refresh and load-more setup.
            initListener();
            isViewCreated = false;
            isVisibleToUser = false;
        }
    }

    /**
     * @param id 订单状态筛选，为空时查询全部
     */
    public static OrderListFragment2 newInstance(String id) {
        // The filter is stored under "id" and read back from the arguments in onCreate, so it
        // survives fragment re-creation.
        OrderListFragment2 orderListFragment = new OrderListFragment2();
        Bundle args = new Bundle();
        args.putString("id", id);
        orderListFragment.setArguments(args);
        return orderListFragment;
    }

    /**
     * Loads one page of orders. With isRefresh true it restarts from page 1 and the response
     * replaces the list; otherwise it asks for pageNo and the response is appended.
     */
    public void getList(final boolean isRefresh) {
        // Each of the three callbacks below dismisses this dialog, so it closes however the
        // request ends.
        app.showProgressDialog(getMyActivity(), "");
        if (isRefresh) {
            pageNo = 1;
        }
        NetworkRequest networkRequest = getNetWorkRequestInstance();

        Map<String, Object> params = new HashMap<>();
        params.put("orderType", Constants.TRANSFER_ORDER_TYPE);
        if (!TextUtils.isEmpty(orderStatusFilter)) {
            params.put("orderStatus", orderStatusFilter);
        } else {
            // With no filter, the three statuses are sent as one comma-separated value so the list
            // shows every kind of transfer order.
            params.put("orderStatus", "READYCHANGING,CHANGING,CHANGEFINISH"); //所有订单
        }
        Map<String, String> pages = new HashMap<>();
        pages.put("pageNo", String.valueOf(pageNo));
        // The page size must match the 20 passed to classifyState below; change both together or
        // the footer and page logic will disagree with the request.
        pages.put("pageSize", "20");
        // Sorting by createTime DESC puts the newest orders first across all pages.
        pages.put("property", "createTime");
        pages.put("direction", "DESC");
        params.put("page", pages);
        networkRequest.postJson(MyApiUrls.ordersQueryUrl, params, "post");
        // Listeners are registered after postJson but before execute at the end, so they are in
        // place when the request runs.
        networkRequest.setResponseListener(new NetworkRequest.ResponseListener() {

            @Override
            public void onRequestFail(String msg, int errcode) {
                app.dismissProgressDialog();
                binding.refreshLayout.finishRefresh();
                binding.orderList.updateFootView(ListViewForAutoLoad.CLICK);
            }

            @Override
            public void onRequestSuccess(JSONObject jsonObject) {
                app.dismissProgressDialog();
                binding.refreshLayout.finishRefresh();
                // The order rows sit two levels deep, at data.data, and are parsed with Gson into
                // a List of OrderBean through a TypeToken.
                String datas = jsonObject.optJSONObject("data").optString("data");
                List<OrderBean> orderLists = app.gson.fromJson(datas, new TypeToken<List<OrderBean>>() {
                }.getType());
                // Clearing on a refresh or on page 1 stops old rows from staying above new ones.
                // countdownSeconds returns to 1 because the new rows carry fresh remaining times
                // from the server.
                if (isRefresh || pageNo == 1) {
                    orders.clear();
                    countdownSeconds = 1;
                }
                // A null or empty page adds nothing, but the adapter is still notified, so a
                // refresh that clears the list shows it empty.
                if (orderLists != null && orderLists.size() > 0) {
                    orders.addAll(orderLists);
                }
                // The adapter is created in initData, so a response that arrives before it exists
                // only updates the data.
                if (orderAdapter != null) {
                    orderAdapter.notifyDataSetChanged();
                }
                // The outcome of classifyState picks the footer. TYPE_NONE shows the empty
                // message, TYPE_LOW shows no footer, and TYPE_HIGH advances pageNo and shows the
                // loading footer. Any other result leaves the footer as it was.
                int type = networkRequest.classifyState(orderLists == null ? 0 : orderLists.size(), 20, pageNo);
                if (type == networkRequest.TYPE_NONE) {
                    binding.orderList.updateFootView(ListViewForAutoLoad.NO_ORDER, "暂无转手信息");
                } else if (type == networkRequest.TYPE_LOW) {
                    binding.orderList.updateFootView(ListViewForAutoLoad.NONE);
                } else if (type == networkRequest.TYPE_HIGH) {
                    pageNo++;
                    binding.orderList.updateFootView(ListViewForAutoLoad.LOADING);
                }
                // Only filters whose rows can hold a running timer start the countdown; a
                // CHANGEFINISH list skips it.
                if (TextUtils.equals(orderStatusFilter, "") || TextUtils.equals(orderStatusFilter, "READYCHANGING") ||
                        TextUtils.equals(orderStatusFilter, "CHANGING")) {

                    if (orders != null && orders.size() > 0) {
                        // Pending ticks are removed first so that a refresh never starts a second
                        // chain, which would advance countdownSeconds twice per second.
                        countdownHandler.removeCallbacksAndMessages(null);
                        countdownHandler.sendEmptyMessageDelayed(0xff, 1000L);
                    }
                }
            }
        });
        // A request error is handled the same way as a failure: dialog closed, refresh stopped,
        // footer set to CLICK.
        networkRequest.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String msg) {
                app.dismissProgressDialog();
                binding.refreshLayout.finishRefresh();
                binding.orderList.updateFootView(ListViewForAutoLoad.CLICK);
            }
        });
        networkRequest.execute();
    }

    @Override
    protected void initContent() {
        initView();
        initListener();
    }

    @Override
    protected void initData() {
        // The adapter is bound to the list before the first request, so the response's
        // notifyDataSetChanged reaches it.
        orderAdapter = new OrderAdapter();
        binding.orderList.initAdapterAndListener(orderAdapter);
        binding.orderList.updateFootView(ListViewForAutoLoad.NONE);
        // The first load always goes through the refresh path, so it starts from page 1 with an
        // empty list.
        getList(true);
    }

    @Override
    protected void initListener() {
        refrshSetting(binding.refreshLayout, false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads from page 1 and replaces the rows.
                getList(true);
            }
        });
        binding.orderList.setLoadMoreListener(new ListViewForAutoLoad.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Without a network connection no request is sent, and the footer goes straight to
                // CLICK.
                if (app.isNetworkAvailable()) getList(false);
                else binding.orderList.updateFootView(ListViewForAutoLoad.CLICK);
            }
        });
    }

    @Override
    protected void initView() {
        setContentLayout(R.layout.my_item_fragment_order);
        // The binding is created here, before loadData can run initData or getList, since both use
        // it.
        binding = OrderFragmentBinding.bind(getContentView());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireNonNull throws if the fragment is not yet attached to an activity when onCreate
        // runs.
        wxApi = WXAPIFactory.createWXAPI(Objects.requireNonNull(getActivity()), "YOUR_WECHAT_APP_ID");
        if (getArguments() != null) {
            orderStatusFilter = getArguments().getString("id");
        }
    }

    @Override
    public void onDestroy() {
        // The handler reposts itself every second, so pending messages must be removed here or it
        // would keep running after the fragment is destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initContent must run before isViewCreated is set, because loadData may call initData
        // right away, and initData needs the binding.
        initContent();
        isViewCreated = true;
        loadData();
    }

    @Override
    protected void receiveEvent(EventMessage message) {
        // Event code 51 triggers a full reload from page 1.
        if (message.getCode() == 51) {
            getList(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Turning visible may complete the lazy-load pair. Turning hidden only clears the flag and
        // does not stop the countdown.
        if (isVisibleToUser) {
            this.isVisibleToUser = true;
            loadData();
        } else {
            this.isVisibleToUser = false;
        }
    }

    /**
     * Adapter over the shared orders list. Item ids are positions, so they change whenever rows
     * are replaced.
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

        @SuppressLint("ResourceType")
        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            final OrderBean order = orders.get(position);
            // New rows store their binding in the view tag. Recycled rows take it back from the
            // tag instead of inflating again.
            if (view == null) {
                itemBinding = DataBindingUtil.inflate(LayoutInflater.from(getMyActivity()), R.layout.my_item_fragment_zhuan_item_child_list, viewGroup, false); //使用item的根元素作为整个view
                view = itemBinding.getRoot();
                view.setTag(itemBinding);//使用tag储存bind后的实例对象
            } else {
                itemBinding = (AbstractOrderDetailBinding) view.getTag();
            }

            // Gives the goods block a rounded background in the theme's content color. It is
            // rebuilt on every bind.
            DrawableBuilder spbuilder = DrawableFactory.create(GradientDrawable.RECTANGLE);
            spbuilder.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, getMyActivity()));
            spbuilder.setCornerRadius(3.0F);
            spbuilder.into(itemBinding.linGoodsInfo);
            // Each status branch sets the visibility of the time, count, share and action views,
            // because a recycled row may still carry the layout of another status.
            if (TextUtils.equals(order.getOrderStatus(), "READYCHANGING")) {
                itemBinding.tvStatus.setText("转手准备");
                itemBinding.tvTimeLabel.setVisibility(View.VISIBLE);
                itemBinding.tvTime.setVisibility(View.VISIBLE);
                itemBinding.tvTimeLabel.setText("可转手：");
                itemBinding.linCounts.setVisibility(View.VISIBLE);
                itemBinding.tvShare.setVisibility(View.GONE);

                // Each count line fills the zhuan_shou_item_text string resource with a label and
                // a value, and the result is parsed as HTML.
                itemBinding.tvCount1.setText(Html.fromHtml(String.format(getString(R.string.zhuan_shou_item_text), "预转手:", order.getPreTurn())));
                itemBinding.tvCount2.setText(Html.fromHtml(String.format(getString(R.string.zhuan_shou_item_text), "自提数量:", order.getSelfMention())));
                itemBinding.tvCount3.setText(Html.fromHtml(String.format(getString(R.string.zhuan_shou_item_text), "剩余:", order.getSurplus())));
                itemBinding.linExtraInfo.setVisibility(View.GONE);
                itemBinding.linExtraActions.setVisibility(View.GONE);

                // The transfer, cancel and self-pickup buttons get outlined rounded backgrounds.
                // The transfer button uses the bank_btn_noraml color, and the other two use a
                // lighter stroke.
                DrawableBuilder builder2 = DrawableFactory.create(GradientDrawable.RECTANGLE);
                builder2.setStroke(1, ContextCompat.getColor(getMyActivity(), R.color.bank_btn_noraml));
                builder2.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, getMyActivity()));
                builder2.setCornerRadius(14.0F);
                builder2.into(itemBinding.tvTransfer);

                DrawableBuilder builder3 = DrawableFactory.create(GradientDrawable.RECTANGLE);
                builder3.setStroke(1, ContextCompat.getColor(getMyActivity(), R.color.normal_assistant_font_color_shallow));
                builder3.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, getMyActivity()));
                builder3.setCornerRadius(14.0F);
                builder3.into(itemBinding.tvCancelTransfer);

                DrawableBuilder builder4 = DrawableFactory.create(GradientDrawable.RECTANGLE);
                builder4.setStroke(1, ContextCompat.getColor(getMyActivity(), R.color.normal_assistant_font_color_shallow));
                builder4.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, getMyActivity()));
                builder4.setCornerRadius(14.0F);
                builder4.into(itemBinding.tvSelfPickup);

                itemBinding.tvTransfer.setTextColor(ContextCompat.getColor(getMyActivity(), R.color.bank_btn_noraml));
                itemBinding.tvCancelTransfer.setTextColor(ThemeUtils.getAttrColor(R.attr.body_font_color, getMyActivity()));
                itemBinding.tvSelfPickup.setTextColor(ThemeUtils.getAttrColor(R.attr.body_font_color, getMyActivity()));

                itemBinding.tvMoreAction.setVisibility(View.GONE);
                itemBinding.tvTransfer.setVisibility(View.VISIBLE);
                // The cancel button is hidden in this state, even though its text and click
                // handler are set below.
                itemBinding.tvCancelTransfer.setVisibility(View.GONE);
                itemBinding.tvSelfPickup.setVisibility(View.VISIBLE);
                itemBinding.tvTransfer.setText("转手");
                itemBinding.tvCancelTransfer.setText("取消转手");
                itemBinding.tvSelfPickup.setText("自提");

                // Transfer and self-pickup start the same intent action with the order id and
                // differ only in the "type" extra: 0 for transfer and 1 for self-pickup.
                itemBinding.tvTransfer.setOnClickListener(new SafeClickListener() { //转手
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        Intent intent = new Intent();
                        intent.setAction("com.dalvatro.xitaotao.OrderEditZhuan");
                        intent.putExtra("orderID", order.getId());
                        intent.putExtra("type", 0);
                        startActivity(intent);
                    }
                });
                // Opens a confirmation dialog asking whether to cancel the transfer, with 取消 and
                // 确定 buttons.
                itemBinding.tvCancelTransfer.setOnClickListener(new SafeClickListener() {  //取消转手
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        final MessageDialog dialog = new MessageDialog(getMyActivity());
                        dialog.setContent("是否取消转手");
                        dialog.setCancelButton("取消", new SafeClickListener() {
                            @Override
                            public void onClick(View v) {
                                super.onClick(v);
                                dialog.dismiss();
                            }
                        });
                        dialog.setOkButton("确定", new SafeClickListener() {
                            @Override
                            public void onClick(View v) {
                                super.onClick(v);

                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });
                itemBinding.tvSelfPickup.setOnClickListener(new SafeClickListener() {  //自提
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        Intent intent = new Intent();
                        intent.setAction("com.dalvatro.xitaotao.OrderEditZhuan");
                        intent.putExtra("orderID", order.getId());
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }
                });
            } else if (TextUtils.equals(order.getOrderStatus(), "CHANGING")) {
                // In the transferring state the time label reads as the transfer end, and the
                // countdown handler fills the time from getChangeHandsEnd.
                itemBinding.tvStatus.setText("转手中");
                itemBinding.tvTimeLabel.setVisibility(View.VISIBLE);
                itemBinding.tvTime.setVisibility(View.VISIBLE);
                itemBinding.tvTimeLabel.setText("转手结束：");
                itemBinding.linCounts.setVisibility(View.VISIBLE);

                itemBinding.tvCount1.setText(Html.fromHtml(String.format(getString(R.string.zhuan_shou_item_text), "已转手:", order.getChangedHands())));
                itemBinding.tvCount2.setText(Html.fromHtml(String.format(getString(R.string.zhuan_shou_item_text), "未转手:", order.getNoChange())));
                itemBinding.tvCount3.setText(Html.fromHtml(String.format(getString(R.string.zhuan_shou_item_text), "自提数量:", order.getSelfMention())));
                itemBinding.linExtraInfo.setVisibility(View.GONE);
                itemBinding.linExtraActions.setVisibility(View.GONE);

                // All action buttons are hidden, and only the share button is shown for this
                // state.
                itemBinding.tvTransfer.setVisibility(View.GONE);
                itemBinding.tvCancelTransfer.setVisibility(View.GONE);
                itemBinding.tvSelfPickup.setVisibility(View.GONE);
                itemBinding.tvMoreAction.setVisibility(View.GONE);

                DrawableBuilder builder2 = DrawableFactory.create(GradientDrawable.RECTANGLE);
                builder2.setStroke(1, ContextCompat.getColor(getMyActivity(), R.color.bank_btn_noraml));
                builder2.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, getMyActivity()));
                builder2.setCornerRadius(14.0F);
                builder2.into(itemBinding.tvShare);
                itemBinding.tvShare.setTextColor(ContextCompat.getColor(getMyActivity(), R.color.bank_btn_noraml));
                itemBinding.tvShare.setVisibility(View.VISIBLE);
                itemBinding.tvShare.setText("分享商品");
                itemBinding.tvShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Shares the goods using its id for the share-code request and its name as
                        // the message title.
                        shareOrderGoods(order.getGoodsDetails().getGoodsId(), order.getGoodsDetails().getName());
                    }
                });
            } else {
                // Any status other than the two above, including CHANGEFINISH, shows the finished
                // layout with no time and no buttons.
                itemBinding.tvTimeLabel.setVisibility(View.GONE);
                itemBinding.tvTime.setVisibility(View.GONE);
                itemBinding.tvStatus.setText("转手完成");
                itemBinding.linCounts.setVisibility(View.VISIBLE);
                itemBinding.tvCount1.setText(Html.fromHtml(String.format(getString(R.string.zhuan_shou_item_text), "已转手:", order.getChangedHands())));
                itemBinding.tvCount2.setText(Html.fromHtml(String.format(getString(R.string.zhuan_shou_item_text), "自提数量:", order.getSelfMention())));
                itemBinding.tvCount3.setText(Html.fromHtml(String.format(getString(R.string.zhuan_shou_item_text), "已回收:", order.getRecovery())));
                itemBinding.linExtraInfo.setVisibility(View.GONE);
                itemBinding.linExtraActions.setVisibility(View.GONE);

                itemBinding.tvShare.setVisibility(View.GONE);
                itemBinding.tvTransfer.setVisibility(View.GONE);
                itemBinding.tvCancelTransfer.setVisibility(View.GONE);
                itemBinding.tvSelfPickup.setVisibility(View.GONE);
                itemBinding.tvMoreAction.setVisibility(View.GONE);
            }
            OrderBean.GoodsDetailsBean details = order.getGoodsDetails();
            // The price set here is overwritten with the original price below for the taotao area.
            itemBinding.tvPrice.setText("¥ " + details.getPrice());
            itemBinding.tvGoodsName.setText(details.getName());
            itemBinding.tvSpecs.setText(details.getSpecsItemName1() + ";" + details.getSpecsItemName2());
            itemBinding.tvBuyNum.setText("×" + String.valueOf(details.getBuyNum()));
            // The area code picks the reward text. General goods hide it, and points goods show
            // "+N积分". Taotao shows "返N券", or blank when the ticket is "0". Taopi and shetao show
            // "+N券".
            if (AreaCodeUtil.isGeneralArea(details.getAreaCode())) { //普通商品
                itemBinding.tvReward.setVisibility(View.GONE);
            } else if (AreaCodeUtil.isPointsArea(details.getAreaCode())) {//积分商品
                itemBinding.tvReward.setVisibility(View.VISIBLE);
                itemBinding.tvReward.setText("+" + details.getPoints() + "积分");
            } else if (AreaCodeUtil.isTaotaoArea(details.getAreaCode())) {
                itemBinding.tvPrice.setText("¥ " + details.getOriginalPrice());
                itemBinding.tvReward.setVisibility(View.VISIBLE);
                if (TextUtils.equals(details.getTaoticket(), "0")) {
                    itemBinding.tvReward.setText("");
                } else {
                    itemBinding.tvReward.setText("返" + details.getTaoticket() + "券");
                }
            } else if (AreaCodeUtil.isTaopiArea(details.getAreaCode())) {
                itemBinding.tvReward.setVisibility(View.VISIBLE);
                itemBinding.tvReward.setText("+" + details.getTaoticket() + "券");
            } else if (AreaCodeUtil.isShetaoArea(details.getAreaCode())) {
                itemBinding.tvReward.setVisibility(View.VISIBLE);
                itemBinding.tvReward.setText("+" + details.getTaoticket() + "券");
            }

            itemBinding.tvOrderNo.setText("订单编号：" + order.getOrderNo());
            // An empty picture URL falls back to the placeholder resource, so a recycled row does
            // not keep the previous row's image.
            if (!TextUtils.isEmpty(order.getGoodsDetails().getPicture())) {
                ImageLoadConfig.Builder builder = new ImageLoadConfig.Builder();
                builder.setUrl(order.getGoodsDetails().getPicture());
                builder.setImageView(itemBinding.ivGoods);
                builder.setPlaceholder(R.mipmap.bc_ic_placeholder_middle);
                builder.setErrorImage(R.mipmap.bc_ic_placeholder_middle);
                builder.setType(ImageLoadConfig.TYPE_CENTER_CROP);
                ImageLoadConfig config = builder.build();
                imageLoaderUtil.loadImage(getMyActivity(), config);
            } else {
                itemBinding.ivGoods.setImageResource(R.mipmap.bc_ic_placeholder_middle);
            }
            // Tapping anywhere on the order block opens the order detail screen with the order id.
            itemBinding.linOrder.setOnClickListener(new SafeClickListener() {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    Intent intent = new Intent();
                    intent.setAction("com.dalvatro.xitaotao.orderDetail");
                    intent.putExtra("orderID", order.getId());
                    startActivity(intent);
                }
            });

            return view;
        }

    }

    // 每秒刷新一次可见条目的倒计时
    Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 0xff is handled. Each tick rewrites the visible countdowns, advances
            // countdownSeconds and posts the next tick, so the chain runs until
            // removeCallbacksAndMessages is called.
            if (msg.what == 0xff) {
                for (int i = 0; i < orders.size(); i++) {
                    OrderBean item = orders.get(i);
                    if (TextUtils.equals(item.getOrderStatus(), "READYCHANGING")) {
                        // Remaining time is the server value minus the elapsed ticks. Example:
                        // getChangeHandsTime 65000 with countdownSeconds 5 gives 60000 ms. Zero or
                        // less is clamped, so an ended countdown shows zero.
                        long mills = item.getGoodsDetails().getChangeHandsTime() - countdownSeconds * 1000;
                        if (mills <= 0) mills = 0;
                        setLogisticsStatus(i, DateUtils.formatDuration(mills, 0b100));
                    } else if (TextUtils.equals(item.getOrderStatus(), "CHANGING")) {
                        // The transferring state counts down to the transfer end using the same
                        // clamp. Example: getChangeHandsEnd 3000 with countdownSeconds 4 gives
                        // -1000, which is shown as 0.
                        long mills = item.getGoodsDetails().getChangeHandsEnd() - countdownSeconds * 1000;
                        if (mills <= 0) mills = 0;
                        setLogisticsStatus(i, DateUtils.formatDuration(mills, 0b100));
                    }
                }
                // The counter starts at 1 and is incremented after each pass. The first tick comes
                // one second after loading and subtracts 1000 ms, so the shown time matches the
                // elapsed time.
                countdownSeconds++;
                countdownHandler.sendEmptyMessageDelayed(0xff, 1000L);
            }
        }
    };

    /**
     * Updates the countdown text of a single row without rebinding the whole list. The list
     * position is mapped to a child index by subtracting the first visible position. Example: with
     * first visible 3, position 5 is child 2. Rows outside the visible range are skipped, and they
     * get their text on the next tick once they scroll into view.
     */
    private void setLogisticsStatus(int position, String logisticsStatus) {
        //得到第一个可显示控件的位置，
        int visiblePosition = binding.orderList.getFirstVisiblePosition();
        //只有当要更新的view在可见的位置时才更新，不可见时，跳过不更新
        if (position >= visiblePosition && position <= binding.orderList.getLastVisiblePosition()) {
            //得到要更新的item的view
            View view = binding.orderList.getChildAt(position - visiblePosition);
            TextView textView = view.findViewById(R.id.tv_logistics_status);
            //更新界面
            textView.setText(logisticsStatus);
        }
    }

    /**
     * Requests a share code for the goods. On success it builds a text made of the title and an
     * encrypted payload, and sends that text to a WeChat chat through wxApi.
     */
    private void shareOrderGoods(final String goodsID, final String title) {
        app.showProgressDialog(getMyActivity(), "");
        final NetworkRequest requestModel = getNetWorkRequestInstance();
        Map<String, Object> params = new HashMap<>();
        params.put("id", goodsID);
        requestModel.postJson(MyApiUrls.goodsShareCodeUrl, params, "post");
        requestModel.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestFail(String msg, int errcode) {
                app.dismissProgressDialog();
            }

            @Override
            public void onRequestSuccess(JSONObject jsonObject) {
                app.dismissProgressDialog();
                Log.i("用户ID", app.getUserModel().getId());
                // The share code is the top-level "data" string of the response.
                String data = jsonObject.optString("data");
                String shareText = null;
                try {
                    // The encrypted payload is the share code and the user id joined with "&",
                    // using AESCrypt with a fixed password. The result follows the "@@" marker in
                    // the share text.
                    shareText = String.format("【%s】复制此段文本后，打开喜淘淘APP@@%s", title,
                            AESCrypt.encrypt("YOUR_AES_PASSWORD", data + "&" + app.getUserModel().getId()));
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                }

                WXTextObject textObject = new WXTextObject();
                textObject.text = shareText;

                WXMediaMessage mediaMessage = new WXMediaMessage();
                mediaMessage.mediaObject = textObject;
                mediaMessage.description = title;

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = mediaMessage;
                // WXSceneSession sends the message to a single chat chosen in WeChat.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                wxApi.sendReq(req);
            }
        });
        // On a failure or an error, the share only closes the dialog and sends nothing.
        requestModel.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String errorMsg) {
                app.dismissProgressDialog();
            }
        });
        requestModel.execute();
    }
}
