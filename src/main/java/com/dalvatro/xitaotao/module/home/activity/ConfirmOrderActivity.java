/*
 * Runs the order confirmation step for a prepared purchase, identified by the prepareId and
 * areaCode intent extras. Loading is chained: initContent calls getAddress for the default
 * shipping address, then getDetail runs whether or not that succeeds. Only a successful detail
 * response builds the UI, through initUI, initData and initListener. Placing an order calls
 * checkoutInfo to get an orderId; createOrder then polls the order status about once a second
 * through the handler until the order is payable, fails, or reaches the attempt cap. An address
 * sent back as an event arrives in receiveEvent and redraws the address block.
 */
package com.dalvatro.xitaotao.module.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.dalvatro.xitaotao.module.home.API;
import com.dalvatro.xitaotao.module.home.R;
import com.dalvatro.xitaotao.module.home.bean.ConfirmOrderBean;
import com.dalvatro.xitaotao.module.home.databinding.HomeActivityConfirmOrderBinding;
import com.dalvatro.xitatao.module.my.bean.AddressListBean;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.event.EventMessage;
import com.altavik.basecommon.network.NetworkRequest;
import com.altavik.basecommon.util.AreaCodeUtil;
import com.altavik.basecommon.utils.SafeClickListener;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.utils.ToastUtil;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;
import com.altavik.basecommon.util.image.ImageLoadConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ConfirmOrderActivity extends BaseActivity {

    private HomeActivityConfirmOrderBinding binding;

    /**
     * Retry counter shared with the handler; createOrder's parameter of the same name shadows it.
     * It starts at 1 and is never reset.
     */
    private int num = 1;

    private ConfirmOrderBean confirmOrderBean;
    private AddressListBean addressBean;
    /**
     * prepareId comes from the intent and is sent to both the detail and checkout endpoints.
     * orderId is set only by a checkout response and is reused by every createOrder poll.
     */
    private String prepareId;
    private String orderId;
    /**
     * Used only in the AreaCodeUtil checks in initData, which choose the reward line and the
     * prices to show.
     */
    private String areaCode;

    // Polls the order creation status again
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 255 is handled, and createOrder posts it with a 1000 ms delay in each
            // retry case. Trace: the first call is createOrder(1); the first retry raises the
            // field to 2 and calls createOrder(3), then createOrder(4), and so on. When the field
            // reaches 11, the call createOrder(12) passes the num>11 cap and ends the screen.
            if (msg.what == 255) {
                num++;
                createOrder(num + 1);
            }
        }
    };


    @Override
    protected void onRestoreState(Bundle outState) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }


    /**
     * Must run before initContent, since getDetail sends prepareId and initData tests areaCode.
     */
    private void getData() {
        Intent intent = getIntent();
        prepareId = intent.getStringExtra("prepareId");
        areaCode = intent.getStringExtra("areaCode");
    }

    /**
     * Called from initData and later from receiveEvent, so it sets every visibility and text each
     * time rather than relying on earlier state. An address whose text is empty counts as missing.
     * The 0.4 alpha only dims the button; the button stays clickable, and its listener repeats the
     * same check before checkout.
     */
    private void initAddress() {
        if (addressBean == null || TextUtils.isEmpty(addressBean.getAddress())) {
            binding.rlNoAddress.setVisibility(View.VISIBLE);
            binding.rlAddress.setVisibility(View.GONE);

            binding.btnOrder.setAlpha(0.4f);
        } else {
            binding.btnOrder.setAlpha(1f);
            binding.rlNoAddress.setVisibility(View.GONE);
            binding.rlAddress.setVisibility(View.VISIBLE);

            if (addressBean.isDefaultAddress()) {
                binding.tvHint.setVisibility(View.VISIBLE);
            } else {
                binding.tvHint.setVisibility(View.GONE);
            }

            binding.tvName.setText(addressBean.getName());
            binding.tvPhone.setText(addressBean.getMobile());
            // City name and street address are joined with no separator.
            binding.tvAddress.setText(addressBean.getCityName() + addressBean.getAddress());
        }
    }

    /**
     * Needs confirmOrderBean from getDetail and the binding from initUI, which is why only initUI
     * calls it.
     */
    private void initData() {
        initAddress();
            if (!TextUtils.isEmpty(confirmOrderBean.getPicture())) {
                ImageLoadConfig.Builder builder = new ImageLoadConfig.Builder();
                builder.setUrl(confirmOrderBean.getPicture());
                builder.setImageView(binding.ivPopuPic);
                builder.setErrorImage(R.mipmap.bc_ic_placeholder_large);
                builder.setPlaceholder(R.mipmap.bc_ic_placeholder_large);
                builder.setType(ImageLoadConfig.TYPE_CENTER_CROP);
                ImageLoadConfig config = builder.build();
                imageLoaderUtil.loadImage(mContext, config);
            } else {
                binding.ivPopuPic.setImageResource(R.mipmap.bc_ic_placeholder_large);
            }
        // These defaults show the unit price and the buy price; the isTaotaoArea branch below
        // overwrites all three price fields with original prices.
        binding.tvPopuPrice.setText("¥ " + confirmOrderBean.getPrice());
        binding.tvPopuTitle.setText(confirmOrderBean.getName());
        binding.tvProductMark.setText(confirmOrderBean.getSpecsItemName1() + ";" + confirmOrderBean.getSpecsItemName2());
        binding.tvProductNum.setText(String.valueOf(confirmOrderBean.getBuyNum()));
        binding.tvBuyNum.setText("×" + String.valueOf(confirmOrderBean.getBuyNum()));
        binding.tvFreight.setText(confirmOrderBean.getFreight());
        binding.tvProductPrice.setText("¥ " + confirmOrderBean.getBuyPrice());
        binding.tvOrderPrice.setText("¥ " + confirmOrderBean.getBuyPrice());

        // tvProductQuan is hidden first, and only the area branches show it again. For an areaCode
        // matching no branch, it stays hidden while tvPopuQuan and tvOrderQuan keep the visibility
        // set in the layout.
        binding.tvProductQuan.setVisibility(View.GONE);

        if (AreaCodeUtil.isGeneralArea(areaCode)) {
            binding.tvPopuQuan.setVisibility(View.VISIBLE);
            binding.tvProductQuan.setVisibility(View.VISIBLE);
            binding.tvOrderQuan.setVisibility(View.VISIBLE);

            binding.tvPopuQuan.setText("+" + confirmOrderBean.getTaoticket() + "券");
            // Only a value equal to the string "0" hides the order and product reward lines. Any
            // other value, including an empty one, is shown with a "+" prefix.
            if (TextUtils.equals(confirmOrderBean.getBuyTaoticket(), "0")) {
                binding.tvOrderQuan.setVisibility(View.GONE);
                binding.tvProductQuan.setVisibility(View.GONE);
            } else {
                binding.tvOrderQuan.setText("+" + confirmOrderBean.getBuyTaoticket() + "券");
                binding.tvProductQuan.setText("+" + confirmOrderBean.getBuyTaoticket() + "券");
            }
        } else if (AreaCodeUtil.isPointsArea(areaCode)) {
            binding.tvPopuQuan.setVisibility(View.VISIBLE);
            binding.tvOrderQuan.setVisibility(View.VISIBLE);
            binding.tvProductQuan.setVisibility(View.VISIBLE);
            binding.tvPopuQuan.setText("+" + confirmOrderBean.getPoints() + "积分");
            // Same rule as the branch above, applied to points with the 积分 suffix instead of
            // tickets.
            if (TextUtils.equals(confirmOrderBean.getBuyPoints(), "0")) {
                binding.tvOrderQuan.setVisibility(View.GONE);
                binding.tvProductQuan.setVisibility(View.GONE);
            } else {
                binding.tvOrderQuan.setText("+" + confirmOrderBean.getBuyPoints() + "积分");
                binding.tvProductQuan.setText("+" + confirmOrderBean.getBuyPoints() + "积分");
            }
        } else if (AreaCodeUtil.isTaotaoArea(areaCode)) {
            // This branch uses original prices in all three price fields and 返 instead of + as the
            // ticket prefix.
            binding.tvPopuPrice.setText("¥ " + confirmOrderBean.getOriginalPrice());
            binding.tvPopuQuan.setVisibility(View.VISIBLE);
            binding.tvOrderQuan.setVisibility(View.VISIBLE);
            binding.tvProductQuan.setVisibility(View.VISIBLE);

            binding.tvPopuQuan.setText("返" + confirmOrderBean.getTaoticket() + "券");
            binding.tvOrderPrice.setText("¥ " + confirmOrderBean.getBuyOriginalPrice());
            binding.tvProductPrice.setText("¥ " + confirmOrderBean.getBuyOriginalPrice());

            if (TextUtils.equals(confirmOrderBean.getBuyTaoticket(), "0")) {
                binding.tvOrderQuan.setVisibility(View.GONE);
                binding.tvProductQuan.setVisibility(View.GONE);
            } else {
                binding.tvOrderQuan.setText("返" + confirmOrderBean.getBuyTaoticket() + "券");
                binding.tvProductQuan.setText("返" + confirmOrderBean.getBuyTaoticket() + "券");
            }
        } else if (AreaCodeUtil.isTaopiArea(areaCode) || AreaCodeUtil.isShetaoArea(areaCode)) {
            binding.tvPopuQuan.setVisibility(View.VISIBLE);
            binding.tvOrderQuan.setVisibility(View.VISIBLE);
            binding.tvProductQuan.setVisibility(View.VISIBLE);

            binding.tvPopuQuan.setText("+" + confirmOrderBean.getTaoticket() + "券");
            binding.tvOrderQuan.setText("+" + confirmOrderBean.getBuyTaoticket() + "券");
            binding.tvProductQuan.setText("+" + confirmOrderBean.getBuyTaoticket() + "券");
        }
    }

    private void initListener() {
        // Both address rows start the address screen by implicit action with extra type 49.
        // receiveEvent accepts events whose code is this same 49.
        binding.rlNoAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("com.dalvatro.xitaotao.address");
                intent.putExtra("type",49);
                startActivity(intent);
            }
        });

        binding.rlAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("com.dalvatro.xitaotao.address");
                intent.putExtra("type",49);
                startActivity(intent);
            }
        });

        // The order button goes to checkout only when an address with text is present; otherwise
        // it shows a prompt to choose one.
        binding.btnOrder.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                if (addressBean == null || TextUtils.isEmpty(addressBean.getAddress())) {
                    ToastUtil.show("请选择收货地址");
                } else {
                    checkoutInfo();
                }
            }
        });
    }

    /**
     * Runs only after getDetail succeeds, so the layout is inflated late and binding stays null
     * until then.
     */
    @SuppressLint("ResourceType")
    private void initUI() {
        initTitleWithNormal("确认订单", false);
        setContentLayout(R.layout.home_activity_confirm_order);
        binding = HomeActivityConfirmOrderBinding.bind(getContentView());

        // Gives the empty-address row an outlined, rounded background and the default-address hint
        // a filled rounded badge, both in the same color resource.
        DrawableBuilder addressBuilder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        addressBuilder.setStroke(1, ContextCompat.getColor(mContext, R.color.bank_btn_noraml));
        addressBuilder.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, this));
        addressBuilder.setCornerRadius(4.0f);
        addressBuilder.into(binding.rlNoAddress);

        DrawableBuilder defaultBuilder =  DrawableFactory.create(GradientDrawable.RECTANGLE);
        defaultBuilder.setSolidColor(ContextCompat.getColor(mContext, R.color.bank_btn_noraml));
        defaultBuilder.setCornerRadius(8.0f);
        defaultBuilder.into(binding.tvHint);

        initData();
        initListener();

    }

    /**
     * Sends prepareId and the current address object to the checkout endpoint. On success, the
     * progress dialog shown here stays up through all of the createOrder polling. It is dismissed
     * when polling ends, when the response lacks an orderId, or when the request fails.
     */
    public void checkoutInfo(){
        app.showProgressDialog(mContext, "");
        NetworkRequest netWorkRequest = getNetWorkRequestInstance();
        Map<String,Object> params = new HashMap<>();
        params.put("prepareId",prepareId);
        params.put("mailingAddress",addressBean);

        netWorkRequest.postJson(API.CHECKOU_CONFIRM_ORDER,params,"post");
        // Listeners are attached before execute() at the end starts the request.
        netWorkRequest.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestFail(String msg, int code) {
                app.dismissProgressDialog();
            }

            @Override
            public void onRequestSuccess(JSONObject jsonObject) {
                JSONObject dataObject = jsonObject.optJSONObject("data");
                orderId = dataObject.optString("orderId");
                // A non-empty orderId starts polling at attempt 1; an empty one ends the flow here
                // with an error toast.
                if (!TextUtils.isEmpty(orderId)){
                    createOrder(1);
                }else {
                    app.dismissProgressDialog();
                    ToastUtil.show("订单生成错误");
                }
            }
        });

        netWorkRequest.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String errorMsg) {
                app.dismissProgressDialog();
            }
        });

        netWorkRequest.execute();
    }

    /**
     * Polls the order status for orderId. A request failure, an error, or a CREATING status each
     * post message 255 one second later to poll again. WAITEPAY opens OrderDetailActivity with the
     * orderID extra, and any other status is reported as a timeout. Each end state dismisses the
     * dialog and finishes this activity.
     */
    public void createOrder(final int num) {
        // Arguments above 11 stop polling with the timeout message instead of sending another
        // request.
        if (num>11){
            ToastUtil.show("订单生成超时");
            app.dismissProgressDialog();
            finish();
            return;
        }
        NetworkRequest netWorkRequest = getNetWorkRequestInstance();
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        netWorkRequest.postJson(API.CREATE_ORDER, params, "post");
        netWorkRequest.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestFail(String msg, int code) {
                handler.sendEmptyMessageDelayed(255, 1000);
            }

            @Override
            public void onRequestSuccess(JSONObject jsonObject) {
                JSONObject dataObject = jsonObject.optJSONObject("data");
                String orderStatus = dataObject.optString("orderStatus");
                if (TextUtils.equals(orderStatus, "CREATING")) {
                    handler.sendEmptyMessageDelayed(255, 1000);
                } else if (TextUtils.equals(orderStatus, "WAITEPAY")) {
                    app.dismissProgressDialog();
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    intent.putExtra("orderID", orderId);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.show("订单生成超时");
                    app.dismissProgressDialog();
                    finish();
                }
            }
        });

        netWorkRequest.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String errorMsg) {
                handler.sendEmptyMessageDelayed(255, 1000);
            }
        });

        netWorkRequest.execute();
    }

    /**
     * First step of loading. Every outcome goes on to getDetail, so a failed lookup only leaves
     * addressBean null, and the empty-address row is shown. On failure the dialog is dismissed
     * here, so getDetail runs with no dialog showing; on success the dialog stays up until
     * getDetail dismisses it.
     */
    public void getAddress() {
        app.showProgressDialog(mContext, "");
        NetworkRequest netWorkRequest = getNetWorkRequestInstance();
        HashMap<String, Object> params = new HashMap<>();
        netWorkRequest.postJson(API.GET_DEFAULT_ADDRESS, params, "post");
        netWorkRequest.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestFail(String msg, int code) {
                app.dismissProgressDialog();
                getDetail();
            }

            @Override
            public void onRequestSuccess(JSONObject jsonObject) {
                // The "data" field string is parsed with Gson into an AddressListBean through a
                // TypeToken.
                addressBean = app.gson.fromJson(jsonObject.optString("data"), new TypeToken<AddressListBean>() {
                }.getType());
                getDetail();
            }
        });

        netWorkRequest.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String errorMsg) {
                app.dismissProgressDialog();
                getDetail();
            }
        });

        netWorkRequest.execute();
    }

    /**
     * Fetches the product summary for prepareId. Only success builds the screen; a failure or
     * error replaces the content with the data-error state, so the order button never appears.
     */
    public void getDetail() {
        NetworkRequest netWorkRequest = getNetWorkRequestInstance();
        Map<String, Object> params = new HashMap<>();
        params.put("prepareId", prepareId);
        netWorkRequest.postJson(API.CONFIRM_ORDER_DETAIL, params, "post");
        netWorkRequest.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestFail(String msg, int code) {
                app.dismissProgressDialog();
                setDataErrorContent("确认订单");
            }

            @Override
            public void onRequestSuccess(JSONObject jsonObject) {
                app.dismissProgressDialog();
                // The dialog is dismissed before parsing, and initUI runs right after, so the
                // screen is built from whatever Gson produced for the "data" field.
                confirmOrderBean = app.gson.fromJson(jsonObject.optString("data"), new TypeToken<ConfirmOrderBean>() {
                }.getType());
                initUI();
            }
        });

        netWorkRequest.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String errorMsg) {
                app.dismissProgressDialog();
                setDataErrorContent("确认订单");
            }
        });

        netWorkRequest.execute();
    }

    @SuppressLint("ResourceType")
    @Override
    protected void initContent() {

        // Starts the getAddress → getDetail → initUI chain; nothing is shown until getDetail
        // answers.
        getAddress();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getData();
        if (app.isNetworkAvailable()) {
            initContent();
        } else {
            setNoNetWorkContent("确认订单");
        }
    }

    @Override
    protected void receiveEvent(EventMessage eventMessage) {
        // Only code 49 is handled; its payload is cast to AddressListBean, replaces addressBean,
        // and the address block and button alpha are redrawn.
        if (eventMessage.getCode()== 49) {
            if (eventMessage.getData() != null){
                addressBean = (AddressListBean) eventMessage.getData();
                if (addressBean!=null){
                    initAddress();
                }

            }
        }
    }
}
