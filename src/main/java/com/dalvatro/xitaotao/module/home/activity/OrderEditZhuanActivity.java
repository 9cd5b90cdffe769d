/*
 * Shows one order's detail and lets the user submit a quantity for one of two actions, chosen by
 * the "type" extra: 0 posts a change-hands count and any other value posts a self-pickup count.
 * onCreate reads the extras, then getDetail(true) fetches the order. Its success callback builds
 * the layout once through initUI and fills it through initData, which later fetches reuse on their
 * own. initData runs a countdown that refetches the order and refills the screen when it ends. A
 * confirmed submission opens the matching goods list, posts two event messages and closes this
 * screen.
 */
package com.dalvatro.xitaotao.module.home.activity;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.dalvatro.xitaotao.module.home.API;
import com.dalvatro.xitaotao.module.home.R;
import com.dalvatro.xitaotao.module.home.bean.OrderDetailBean;
import com.dalvatro.xitaotao.module.home.databinding.HomeActivityOrderEditZhuanBinding;
import com.dalvatro.xitatao.module.my.activity.order.GoodsMentionActivity;
import com.dalvatro.xitatao.module.my.activity.order.GoodsZhuanActivity;
import com.dalvatro.xitatao.module.my.bean.AddressListBean;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.event.EventBusUtil;
import com.altavik.basecommon.event.EventMessage;
import com.altavik.basecommon.util.AreaCodeUtil;
import com.altavik.basecommon.utils.SafeClickListener;
import com.altavik.basecommon.util.SizeHelper;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.utils.ToastUtil;
import com.altavik.basecommon.util.image.ImageLoadConfig;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.network.NetworkRequest;
import com.altavik.basecommon.util.date.DateUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OrderEditZhuanActivity extends BaseActivity {

    /**
     * Mode taken from the "type" extra: 0 selects the change-hands texts and zhuan(), and anything
     * else selects the self-pickup texts and mention().
     */
    private int type = 0;
    private String orderID, title;
    private HomeActivityOrderEditZhuanBinding binding;
    /**
     * Replaced on each successful detail fetch; the init methods read it, so they may only run
     * after a fetch has set it.
     */
    private OrderDetailBean detailBean;
    /**
     * Created anew by each initData call and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;
    private AddressListBean addressBean;

    /**
     * A missing "type" extra defaults to 0, the change-hands mode. This has to run before
     * initContent, since the title shown there and the orderID sent by every request come from
     * here.
     */
    private void getData() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        orderID = intent.getStringExtra("orderID");
        if (type == 0)
            title = "转手详情";
        else title = "自提详情";
    }

    @Override
    protected void initContent() {

        initTitleWithNormal(title, false);
        // Passing true makes the success callback build the whole layout rather than only refresh
        // it.
        getDetail(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getData();
        initContent();

    }


    private void initAddress() {

        // Assumes the detail carries a mailing address; the city name and street address are
        // joined with no separator between them.
        addressBean = detailBean.getMailingAddress();
        binding.tvName.setText(addressBean.getName());
        binding.tvPhone.setText(addressBean.getMobile());
        binding.tvAddress.setText(addressBean.getCityName() + addressBean.getAddress());

    }


    private void initData() {

        // Everything is hidden first and the top block is shown again right after, so the pay-time
        // and create-time lines end up hidden.
        binding.rlOrderZhuanTop.setVisibility(View.GONE);
        binding.tvOrderPayTime.setVisibility(View.GONE);
        binding.tvOrderCreateTime.setVisibility(View.GONE);

        binding.rlOrderZhuanTop.setVisibility(View.VISIBLE);
        binding.ivOrderZhuanStatus.setImageResource(R.mipmap.order_zhuan_icon);
        binding.tvOrderZhuanStatusMark.setVisibility(View.VISIBLE);
        binding.tvOrderZhuanStatus.setText("转手准备");

        // Treated as milliseconds remaining, since CountDownTimer takes its duration in ms; onTick
        // then receives the time left every 1000 ms.
        long changeHandsTime = detailBean.getGoodsDetails().getChangeHandsTime();
        countDownTimer = new CountDownTimer(changeHandsTime, 1000) {
            @Override
            public void onTick(long l) {
                String time = DateUtils.formatDuration(l, 4);
                binding.tvOrderZhuanStatusMark.setText("可转手：" + time);
            }

            @Override
            public void onFinish() {
                // Shows zero before the refetch. getDetail(false) then calls only initData, which
                // builds a new timer from the fresh remaining time, so the countdown restarts if
                // the server still reports time left.
                binding.tvOrderZhuanStatusMark.setText("可转手：0天 00:00:00");
                // reload the order once the countdown has run out
                getDetail(false);
            }
        };

        // A zero or negative time never starts the timer, so no automatic refetch happens.
        if (changeHandsTime > 0) countDownTimer.start();
        else binding.tvOrderZhuanStatusMark.setText("可转手：0天 00:00:00");

        // The three counts are shown as plain numbers. The input hint repeats the surplus as the
        // most this submission may take; for example, a surplus of 5 gives a hint naming 5 pieces.
        binding.etZhuanRead.setText(String.valueOf(detailBean.getPreTurn()));
        binding.etMention.setText(String.valueOf(detailBean.getSelfMention()));
        binding.etSurplus.setText(String.valueOf(detailBean.getSurplus()));

        if (type == 0) {
            binding.etZhuanHint.setText("本次转手");
            binding.etZhuan.setHint("还可最多转" + detailBean.getSurplus() + "件");
        } else {
            binding.etZhuanHint.setText("本次自提");
            binding.etZhuan.setHint("还可最多自提" + detailBean.getSurplus() + "件");
        }

        initAddress();
        initPublicGoodsInfo();
    }

    private void initListener() {
        binding.btnGo.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);

                // Only emptiness is checked here; the request methods read and convert the field
                // again themselves.
                String zhuan = binding.etZhuan.getText().toString().trim();
                if (TextUtils.isEmpty(zhuan)) {
                    if (type == 0) {
                        ToastUtil.show("请输入转手数量");
                    } else {
                        ToastUtil.show("请输入自提数量");
                    }
                    return;

                }
                SizeHelper.getInstance().toNumber(zhuan);

                // The mode picks the endpoint; both calls are asynchronous and close this screen
                // on success.
                if (type == 0) {
                    zhuan();
                } else {
                    mention();
                }
            }
        });
    }


    /**
     * Fills the goods card from the detail's goods block; the area code decides which extra reward
     * line, points or tickets, appears next to the prices.
     */
    private void initPublicGoodsInfo() {
        OrderDetailBean.GoodsDetailsBean goods = detailBean.getGoodsDetails();

            // An empty picture URL shows the large placeholder directly instead of starting a
            // load.
            if (!TextUtils.isEmpty(goods.getPicture())) {
                ImageLoadConfig.Builder builder = new ImageLoadConfig.Builder();
                builder.setUrl(goods.getPicture());
                builder.setImageView(binding.ivPopuPic);
                builder.setPlaceholder(R.mipmap.bc_ic_placeholder_large);
                builder.setErrorImage(R.mipmap.bc_ic_placeholder_large);
                builder.setType(ImageLoadConfig.TYPE_CENTER_CROP);
                ImageLoadConfig g = builder.build();
                imageLoaderUtil.loadImage(mContext, g);
            } else {
                binding.ivPopuPic.setImageResource(R.mipmap.bc_ic_placeholder_large);
            }
        binding.tvPopuPrice.setText("¥ " + goods.getPrice());
        binding.tvPopuTitle.setText(goods.getName());
        // Two spec names are joined with a semicolon, for example "Red;XL".
        binding.tvProductMark.setText(goods.getSpecsItemName1() + ";" + goods.getSpecsItemName2());

        binding.tvProductNum.setText(String.valueOf(goods.getBuyNum()));
        binding.tvBuyNum.setText("×" + String.valueOf(goods.getBuyNum()));
        binding.tvFreight.setText(goods.getFreight());

        binding.tvProductPrice.setText("¥ " + goods.getBuyPrice());
        // The product reward line starts hidden; the popup reward line keeps whatever the layout
        // gives it unless one of the area checks below matches.
        binding.tvProductQuan.setVisibility(View.GONE);
        if (AreaCodeUtil.isGeneralArea(goods.getAreaCode())) {
            binding.tvPopuQuan.setVisibility(View.GONE);
            binding.tvProductQuan.setVisibility(View.GONE);
        } else if (AreaCodeUtil.isPointsArea(goods.getAreaCode())) {
            binding.tvPopuQuan.setVisibility(View.VISIBLE);
            binding.tvProductQuan.setVisibility(View.VISIBLE);
            binding.tvPopuQuan.setText("+" + goods.getPoints() + "积分");
            binding.tvProductQuan.setText("+" + goods.getBuyPoints() + "积分");
        } else if (AreaCodeUtil.isTaotaoArea(goods.getAreaCode())) {
            // This area shows the original price in the top card in place of the price set above.
            binding.tvPopuPrice.setText("¥ " + goods.getOriginalPrice());
            binding.tvPopuQuan.setVisibility(View.VISIBLE);
            binding.tvProductQuan.setVisibility(View.VISIBLE);
            binding.tvPopuQuan.setText("返" + goods.getTaoticket() + "券");
            binding.tvProductQuan.setText("返" + goods.getBuyTaoticket() + "券");
        } else if (AreaCodeUtil.isTaopiArea(goods.getAreaCode())
                || AreaCodeUtil.isShetaoArea(goods.getAreaCode())) {
            binding.tvPopuQuan.setVisibility(View.VISIBLE);
            binding.tvProductQuan.setVisibility(View.VISIBLE);
            binding.tvPopuQuan.setText("+" + goods.getTaoticket() + "券");
            binding.tvProductQuan.setText("+" + goods.getBuyTaoticket() + "券");
        }

        binding.tvOrderNum.setText("订单编号：" + detailBean.getOrderNo());
    }


    /**
     * Order matters: initView sets and binds the layout that initData and initListener write to.
     * This runs only on the first fetch, so the layout and the click listener are set up once.
     */
    private void initUI() {
        initView();
        initData();
        initListener();
    }

    private void initView() {
        // The binding is taken from the view set here, so these two lines must stay in this order.
        setContentLayout(R.layout.home_activity_order_edit_zhuan);
        binding = HomeActivityOrderEditZhuanBinding.bind(getContentView());

        // Gradient background for the top info block; the solid color is a theme attribute
        // resolved against mContext.
        DrawableBuilder drawableBuilder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        drawableBuilder.setGradientColors(R.color.orderdetail_top_bg_start, R.color.orderdetail_top_bg_end);
        drawableBuilder.setSolidColor(ThemeUtils.getAttrColor(R.attr.transparent_color, mContext));
        drawableBuilder.into(binding.rlOrderZhuanTopInfo);
    }

    @Override
    protected void onSaveState(Bundle state) {

    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks, so no callback writes to views or starts a refetch after the screen
        // is gone.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Fetches the order by orderID with a progress dialog shown, and every outcome dismisses that
     * dialog. isFrist chooses between full setup and a refresh only.
     */
    public void getDetail(boolean isFrist) {

        app.showProgressDialog(mContext, "");

        NetworkRequest request = new NetworkRequest(app.getApplicationContext());

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("orderId", orderID);
        request.postJson(API.ORDER_DETAIL, params, "post");
        request.setResponseListener(new NetworkRequest.ResponseListener() {

            @Override
            public void onRequestFail(String message, int errorCode) {
                app.dismissProgressDialog();
                // Failures replace the content with an error view titled with the screen title.
                setDataErrorContent(title);
            }

            @Override
            public void onRequestSuccess(JSONObject json) {

                // Parses only the "data" field of the response; a null result is handled just
                // below.
                detailBean = app.gson.fromJson(json.optString("data"), new TypeToken<OrderDetailBean>() {
                }.getType());

                if (detailBean == null) {
                    app.dismissProgressDialog();
                    setDataErrorContent("订单详情");
                    return;
                }

                // The first load builds the layout; later loads, started when the countdown
                // finishes, only refill it.
                if (isFrist) initUI();
                else initData();

                app.dismissProgressDialog();
            }
        });
        request.setErrorListener(new NetworkRequest.RequestErrorListener() {

            @Override
            public void onRequestError(String toastMsg) {
                app.dismissProgressDialog();
                setDataErrorContent(title);
            }
        });
        request.execute();
    }

    /**
     * Submits the typed change-hands count as changeHandsNum, converted from the field text by
     * SizeHelper. On success it opens GoodsZhuanActivity, posts event codes 50 and 51 and finishes
     * this screen. On failure it only dismisses the dialog, so the user stays here.
     */
    public void zhuan() {

        app.showProgressDialog(mContext, "");

        NetworkRequest request = new NetworkRequest(app.getApplicationContext());

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("orderId", orderID);
        params.put("changeHandsNum", SizeHelper.getInstance().toNumber(binding.etZhuan.getText().toString()));
        request.postJson(API.ORDER_ZHUAN, params, "post");
        request.setResponseListener(new NetworkRequest.ResponseListener() {

            @Override
            public void onRequestFail(String message, int errorCode) {
                app.dismissProgressDialog();
            }

            @Override
            public void onRequestSuccess(JSONObject json) {

                Intent intent = new Intent(mContext, GoodsZhuanActivity.class);
                startActivity(intent);
                app.dismissProgressDialog();
                EventBusUtil.post(new EventMessage(50));
                EventBusUtil.post(new EventMessage(51));
                finish();
            }
        });
        request.setErrorListener(new NetworkRequest.RequestErrorListener() {

            @Override
            public void onRequestError(String toastMsg) {
                app.dismissProgressDialog();
            }
        });
        request.execute();
    }

    /**
     * Same flow as zhuan(), but it sends selfMentionNum to the self-pickup endpoint and opens
     * GoodsMentionActivity.
     */
    public void mention() {

        app.showProgressDialog(mContext, "");

        NetworkRequest request = new NetworkRequest(app.getApplicationContext());

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("orderId", orderID);
        params.put("selfMentionNum", SizeHelper.getInstance().toNumber(binding.etZhuan.getText().toString()));
        request.postJson(API.ORDER_MENTION, params, "post");
        request.setResponseListener(new NetworkRequest.ResponseListener() {

            @Override
            public void onRequestFail(String message, int errorCode) {
                app.dismissProgressDialog();
            }

            @Override
            public void onRequestSuccess(JSONObject json) {

                Intent intent = new Intent(mContext, GoodsMentionActivity.class);
                startActivity(intent);
                app.dismissProgressDialog();
                EventBusUtil.post(new EventMessage(50));
                EventBusUtil.post(new EventMessage(51));
                finish();
            }
        });
        request.setErrorListener(new NetworkRequest.RequestErrorListener() {

            @Override
            public void onRequestError(String toastMsg) {
                app.dismissProgressDialog();
            }
        });
        request.execute();
    }

}
