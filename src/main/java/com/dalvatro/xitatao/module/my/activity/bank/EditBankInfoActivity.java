/*
 * Collects what is needed to bind a bank card, sends an SMS verification code and submits the card
 * to the pay register endpoint. The bank name and id arrive separately through receiveEvent with
 * code 37, while the text fields are read again on each tap into shared String fields that
 * submitBankInfo and sendSmsCode then send. A 60-second CountDownTimer and the codeSending flag
 * block repeat code requests, and a successful submit posts event 39 and finishes the screen.
 */
package com.dalvatro.xitatao.module.my.activity.bank;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.dalvatro.xitatao.module.my.MyApiUrls;
import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.binding.BankInfoBaseBinding;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.event.EventBusUtil;
import com.altavik.basecommon.event.EventMessage;
import com.altavik.basecommon.utils.SafeClickListener;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.utils.ToastUtil;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;
import com.altavik.basecommon.network.NetworkRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EditBankInfoActivity extends BaseActivity {
    private BankInfoBaseBinding binding;
    /**
     * All start as empty strings so the isEmpty checks fail until filled; bankName and bankId
     * change only in receiveEvent, the rest are copied from the inputs on click.
     */
    private String bankName = "", bankId = "", cardNo = "", realName = "", certId = "", mobile = "", msgCode = "";
    /**
     * True while the countdown runs: set on every tick and cleared in onFinish, it makes send-code
     * taps do nothing until the 60 seconds end.
     */
    private boolean codeSending;
    private CountDownTimer countDownTimer;

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    private void initData() {
        // Runs 60000 ms with a tick every 1000 ms; the label shows whole seconds by integer
        // division, so 42500 ms left reads 42s. onDestroy cancels it so ticks stop touching the
        // views.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.sendCodeView.setText(String.valueOf(millisUntilFinished / 1000) + "s后重新获取");
                codeSending = true;
            }

            @Override
            public void onFinish() {
                binding.sendCodeView.setText("获取验证码");
                codeSending = false;
            }
        };
    }

    private void initListener() {
        binding.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inputs are trimmed and checked in a fixed order; the first failing check shows
                // its toast and returns, so at most one message appears per tap and nothing is
                // sent.
                cardNo = binding.numberEdit.getText().toString().trim();
                realName = binding.nameEdit.getText().toString().trim();
                certId = binding.cardEdit.getText().toString().trim();
                mobile = binding.mobileEdit.getText().toString().trim();
                msgCode = binding.codeEdit.getText().toString().trim();

                if (TextUtils.isEmpty(bankName)) {
                    ToastUtil.show("请选择银行名称");
                    return;
                }
                if (TextUtils.isEmpty(cardNo)) {
                    ToastUtil.show("请输入您的银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(realName)) {
                    ToastUtil.show("请输入您的真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(certId)) {
                    ToastUtil.show("请输入您本人的身份证号码");
                    return;
                }
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.show("请输入银行预留手机号");
                    return;
                }
                // Only the length is checked: exactly 11 characters after trimming pass, so a
                // 10-digit entry is rejected here.
                if (mobile.length() != 11) {
                    ToastUtil.show("请输入正确手机号");
                    return;
                }
                if (TextUtils.isEmpty(msgCode)) {
                    ToastUtil.show("请输入短信验证码");
                    return;
                }

                submitBankInfo();
            }
        });

        binding.selectBankLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                Intent intent = new Intent(mContext, SelectBankActivity.class);
                // The current bank name goes along as extra "name" only once one has been chosen.
                if (!TextUtils.isEmpty(bankName))
                    intent.putExtra("name", bankName);
                startActivity(intent);
            }
        });

        binding.sendCodeView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                // Reads the mobile number into the same field submit uses; submit reads it again,
                // so an edit made in between is still picked up.
                mobile = binding.mobileEdit.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.show("请输入银行预留手机号");
                    return;
                }
                if (mobile.length() != 11) {
                    ToastUtil.show("请输入正确手机号");
                    return;
                }
                // The countdown starts together with the request, before its outcome is known, so
                // the button stays blocked for the full minute whatever the response.
                if (!codeSending) {
                    countDownTimer.start();
                    sendSmsCode();
                }
            }
        });
    }

    @SuppressLint("ResourceType")
    private void initView() {
        initTitleWithNormal("填写信息", ThemeUtils.getAttrColor(R.attr.content_background_color, mContext));
        setContentLayout(R.layout.my_activity_edit_bank_info);
        binding = BankInfoBaseBinding.bind(getContentView());

        // The OK button gets a flat fill with radius 24, the send-code view a thin outline in the
        // body text colour over a transparent fill.
        DrawableBuilder builder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        builder.setSolidColor(ContextCompat.getColor(mContext, R.color.bank_btn_noraml));
        builder.setCornerRadius(24f);
        builder.into(binding.okButton);

        DrawableBuilder builder1 = DrawableFactory.create(GradientDrawable.RECTANGLE);
        builder1.setStroke(1, ThemeUtils.getAttrColor(R.attr.body_font_color, this));
        builder1.setSolidColor(ThemeUtils.getAttrColor(R.attr.transparent_color, this));
        builder1.setCornerRadius(3f);
        builder1.into(binding.sendCodeView);
    }

    @Override
    protected void initContent() {
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from updating the text view after the screen is gone; the
        // null check covers a destroy before initData has run.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void receiveEvent(EventMessage event) {
        switch (event.getCode()) {
            case 37:
                // 选中的银行，格式为 "名称,id"
                if (event.getData() != null) {
                    // The data is split on commas: for "Name,12" bankName becomes "Name" and
                    // bankId "12", and the visible bank label is updated. The string must hold at
                    // least one comma.
                    String bkInfo = (String) event.getData();
                    String[] info = bkInfo.split(",");
                    bankName = info[0];
                    bankId = info[1];
                    binding.bankNameText.setText(bankName);
                }
                break;
        }
    }

    /**
     * 发送验证码
     */
    public void sendSmsCode() {
        // The progress dialog is dismissed on success, on failure and on error, so every outcome
        // clears it.
        app.showProgressDialog(mContext, "");
        NetworkRequest request = new NetworkRequest(getApplicationContext());
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        request.postJsonWithTimeout(MyApiUrls.payCaptchaSendUrl, map, "post", 60);
        // Listeners are set before execute() starts the request.
        request.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestSuccess(JSONObject statusInfo) {
                ToastUtil.show("已成功发送验证码");
                app.dismissProgressDialog();
            }

            @Override
            public void onRequestFail(String info, int status) {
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

    /**
     * 提交银行卡信息
     */
    public void submitBankInfo() {
        app.showProgressDialog(mContext, "");
        NetworkRequest request = new NetworkRequest(getApplicationContext());
        Map<String, Object> map = new HashMap<>();
        map.put("realName", realName);
        // The ID number is upper-cased, so a trailing lowercase check letter x is sent as X.
        map.put("certId", certId.toUpperCase());
        map.put("mobile", mobile);
        map.put("bankId", bankId);
        map.put("cardNo", cardNo);
        map.put("isOpenPwd", "2");
        map.put("msgCode", msgCode);
        request.postJsonWithTimeout(MyApiUrls.payRegisterUrl, map, "post", 60);
        request.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestSuccess(JSONObject statusInfo) {
                ToastUtil.show("绑定银行卡成功");
                // Event 39 is posted before finish so screens subscribed to it hear of the new
                // card while this one closes.
                EventBusUtil.post(new EventMessage(39));
                app.dismissProgressDialog();
                finish();
            }

            @Override
            public void onRequestFail(String info, int status) {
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
