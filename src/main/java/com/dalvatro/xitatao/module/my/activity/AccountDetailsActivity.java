/*
 * Shows the account balance passed in by the calling screen and styles the withdraw and recharge
 * buttons. Taps go to the withdrawal, recharge and two record screens. onCreate reads the
 * "balance" extra before initContent runs, so initData has a value to render. When the user comes
 * back from a launched screen, onRestart queries the finance endpoint and redraws the balance. The
 * balance string is shared by the price label and the withdraw button, which converts it to a
 * double and passes it on as the "money" extra.
 */
package com.dalvatro.xitatao.module.my.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.binding.AccountDetailBinding;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.util.SizeHelper;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;
import com.altavik.basecommon.network.NetworkRequest;
import com.altavik.basecommon.url.ApiUrls;

import java.util.HashMap;

import org.json.JSONObject;

public class AccountDetailsActivity extends BaseActivity {
    /**
     * Assigned in initContent once the layout is set. Every listener and initData depend on it.
     */
    private AccountDetailBinding binding;
    /**
     * Comes from the intent at creation and from the server after each reload. If the extra is
     * absent it stays null, and initData concatenates it as the text "null".
     */
    private String balance;
    /**
     * Nothing is saved here. On recreation, onCreate reads the balance again from the intent.
     */
    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    private void getData(){
        balance =  getIntent().getStringExtra("balance");
    }

    /**
     * Prefixes the balance with the currency sign and a space, then shrinks only index 0..1. For
     * "12.50", "¥ 12.50" is shown with the "¥" at 60% size and the digits at full size. Runs at
     * startup and again after each successful reload.
     */
    private void initData(){
        //金额设置
        SpannableString priceString = new SpannableString("¥ "+balance);
        priceString.setSpan(new RelativeSizeSpan(0.6f),0,1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.priceText.setText(priceString);
    }

    private void initListener(){
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.cashOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //提现
                Intent intent = new Intent(mContext,CashoutActivity.class);
                // CashoutActivity reads this with getDoubleExtra and a default of 0. The value is
                // the balance held at tap time, which may be the refreshed one.
                intent.putExtra("money",SizeHelper.getInstance().toDouble(balance));
                startActivity(intent);
            }
        });
        binding.rechargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //充值
                Intent intent = new Intent(mContext,RechargeActivity.class);
                startActivity(intent);
            }
        });
        binding.cashOutLookText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //查看提现记录
                Intent intent = new Intent(mContext,CashoutRecordActivity.class);
                startActivity(intent);
            }
        });
        binding.rechargeLookText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //查看充值记录
                Intent intent = new Intent(mContext,RechargeRecordActivity.class);
                startActivity(intent);
            }
        });

    }

    @SuppressLint("ResourceType")
    @Override
    protected void initContent() {
        setStatusBar(true,true);
        setContentLayout(R.layout.my_activity_account_detail);
        // Binding needs the view that setContentLayout has just installed, so these two calls keep
        // this order.
        binding = AccountDetailBinding.bind(getContentView());

        // Withdraw button: both states share a width-1 stroke in the normal button colour and a 24
        // corner radius. The focus state is filled with the press colour. The normal state is
        // filled with the theme's content background, so the button reads as outlined until
        // pressed.
        DrawableBuilder cashOutFocusBuilder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        cashOutFocusBuilder.setStroke(1, ContextCompat.getColor(mContext,R.color.bank_btn_noraml));
        cashOutFocusBuilder.setSolidColor(ContextCompat.getColor(mContext,R.color.bank_btn_press));
        cashOutFocusBuilder.setCornerRadius(24f);

        Drawable cashOutFocusDrawable = cashOutFocusBuilder.build();

        DrawableBuilder cashOutNormalBuilder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        cashOutNormalBuilder.setStroke(1, ContextCompat.getColor(mContext,R.color.bank_btn_noraml));
        cashOutNormalBuilder.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color,this));
        cashOutNormalBuilder.setCornerRadius(24f);

        Drawable cashOutNormalDrawable = cashOutNormalBuilder.build();

        // Combines the two built drawables into one state selector and sets it as the withdraw
        // button's background.
        DrawableFactory.selector(cashOutFocusDrawable, cashOutNormalDrawable).into(binding.cashOutButton);

        // Recharge button has no stroke, only solid fills, so it appears filled in both states:
        // press colour when focused, normal colour otherwise.
        DrawableBuilder rechargeFocusBuilder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        rechargeFocusBuilder.setSolidColor(ContextCompat.getColor(mContext, R.color.bank_btn_press));
        rechargeFocusBuilder.setCornerRadius(24f);

        Drawable rechargeFocusDrawable = rechargeFocusBuilder.build();

        DrawableBuilder rechargeNormalBuilder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        rechargeNormalBuilder.setSolidColor(ContextCompat.getColor(mContext,R.color.bank_btn_noraml));
        rechargeNormalBuilder.setCornerRadius(24f);

        Drawable rechargeNormalDrawable = rechargeNormalBuilder.build();

        DrawableFactory.selector(rechargeFocusDrawable, rechargeNormalDrawable).into(binding.rechargeButton);

        // Runs after both backgrounds are in place and after getData has filled balance.
        initData();

        initListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initContent, because initData reads balance during initContent.
        getData();
        initContent();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        loadBalance();
    }

    /**
     * Posts an empty parameter map to the finance query endpoint behind a progress dialog. All
     * three outcomes dismiss the dialog, and only success changes the balance.
     */
    public void loadBalance(){
        app.showProgressDialog(mContext,"");
        NetworkRequest request = new NetworkRequest(mContext.getApplicationContext());
        HashMap<String,Object> params = new HashMap<>();

        request.postJson(ApiUrls.financeQueryUrl,params,"post");
        // Both listeners are attached before execute() at the end of the method.
        request.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestFail(String message, int statecode) {
                app.dismissProgressDialog();
            }

            @Override
            public void onRequestSuccess(JSONObject response) {
                // Overwrites the shared field, so a later withdraw tap passes the refreshed amount
                // rather than the one from the intent.
                balance = response.optJSONObject("data").optString("balance");
                initData();
                app.dismissProgressDialog();
            }
        });
        request.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String error) {
                app.dismissProgressDialog();
            }
        });
        request.execute();
    }
}
