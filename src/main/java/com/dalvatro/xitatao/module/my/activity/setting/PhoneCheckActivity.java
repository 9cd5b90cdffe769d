/*
 * Verifies the user's phone by SMS code before a password change, chosen by the "type" extra. type
 * sets the title, the send-code and check endpoints, and the screen opened next. sendCodeText
 * requests a code and starts a 60-second countdown kept in countDownTimer; the phone watcher
 * consults it and onDestroy cancels it. titleText is the confirm button. After local checks,
 * verifyPhone posts the phone and code. On success it opens SetLoginPwActivity or SetPayPwActivity
 * with the returned checkCode and phone.
 */
package com.dalvatro.xitatao.module.my.activity.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.dalvatro.xitatao.module.my.MyApiUrls;
import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.binding.PhoneCheckBinding;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.network.NetworkRequest;
import com.altavik.basecommon.utils.ToastUtil;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;
import com.altavik.basecommon.util.drawable.DrawableFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * @Desc 验证手机号
 */
public class PhoneCheckActivity extends BaseActivity {

    private String phone;//手机号
    private String verifyCode;//验证码

    /**
     * Defaults to 0 when the extra is absent. The title and the next screen test type == 0, while
     * the endpoints test type == 1.
     */
    private int type;//0.登录密码 1.支付密码
    private String title;

    private PhoneCheckBinding binding;

    /**
     * Holds a value only while a countdown runs. onFinish and onDestroy set it back to null.
     */
    private CountDownTimer countDownTimer;//验证码倒计时

    /**
     * Must run before initContent, because initView uses title.
     */
    private void getData() {
        type = getIntent().getIntExtra("type", 0);
        if (type == 0)
            title = "\u4fee\u6539\u767b\u5f55\u5bc6\u7801";
        else
            title = "\u4fee\u6539\u652f\u4ed8\u5bc6\u7801";
    }

    private void initListener() {
        // Each check shows a toast and returns: empty phone, then a trimmed phone that is not 11
        // characters long, then an empty code. Only input that passes all three reaches
        // verifyPhone.
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone is read from phoneEdit and the code from codeEdit. The watchers and
                // sendCodeText use the same pairing.
                phone = binding.phoneEdit.getText().toString().trim();
                verifyCode = binding.codeEdit.getText().toString().trim();

                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show("\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
                    return;
                } else {
                    // Only the length is checked, not the digits. A trimmed 10-character number
                    // shows a toast and sends nothing.
                    if (phone.length() != 11) {
                        ToastUtil.show("\u8bf7\u8f93\u5165\u6b63\u786e\u624b\u673a\u53f7");
                        return;
                    }
                }

                if (TextUtils.isEmpty(verifyCode)) {
                    ToastUtil.show("\u8bf7\u8f93\u5165\u77ed\u4fe1\u9a8c\u8bc1\u7801");
                    return;
                }

                verifyPhone();
            }
        });

        binding.phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // sendCodeText is enabled only when phoneEdit holds exactly 11 characters,
                // untrimmed.
                if (!TextUtils.isEmpty(s) && s.toString().length() == 11) {
                    binding.sendCodeText.setTextColor(ContextCompat.getColor(mContext, R.color.bank_btn_noraml));
                    // While a countdown runs, countDownTimer is non-null, so editing the number
                    // back to 11 characters leaves the button disabled until onFinish.
                    binding.sendCodeText.setEnabled(countDownTimer == null);
                } else {
                    binding.sendCodeText.setTextColor(ContextCompat.getColor(mContext, R.color.bank_btn_transparent));
                    binding.sendCodeText.setEnabled(false);
                }

                // The button reaches full alpha only when the phone field holds 11 characters and
                // the trimmed code is non-empty. The alpha is only visual; the click handler
                // repeats its own checks.
                if (!TextUtils.isEmpty(s) && s.toString().length() == 11
                        && !TextUtils.isEmpty(binding.codeEdit.getText().toString().trim())) {
                    binding.titleText.setAlpha(1);
                } else {
                    binding.titleText.setAlpha(0.4f);
                }
            }
        });

        binding.codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This watcher checks only that phoneEdit is non-empty, not its length.
                if (!TextUtils.isEmpty(s) &&
                        !TextUtils.isEmpty(binding.phoneEdit.getText().toString().trim())) {
                    binding.titleText.setAlpha(1);
                } else {
                    binding.titleText.setAlpha(0.4f);
                }
            }
        });


        binding.sendCodeText.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onClick(View v) {
                // Applies the same phone checks as the confirm button, but needs no code.
                phone = binding.phoneEdit.getText().toString().trim();

                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show("\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
                    return;
                } else {
                    if (phone.length() != 11) {
                        ToastUtil.show("\u8bf7\u8f93\u5165\u6b63\u786e\u624b\u673a\u53f7");
                        return;
                    }
                }

                // sendVerifyCode reads the phone field assigned just above, so that assignment
                // must come first. The button is disabled and the countdown started whatever the
                // request's outcome.
                sendVerifyCode();

                binding.sendCodeText.setEnabled(false);

                DrawableBuilder sendCodeBuilder = DrawableFactory.create(GradientDrawable.RECTANGLE);
                sendCodeBuilder.setSolidColor(ContextCompat.getColor(mContext, R.color.home_mark_transparent));
                sendCodeBuilder.setCornerRadius(3f);
                sendCodeBuilder.into(binding.sendCodeText);

                //60s倒计时
                countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                    // Integer division truncates the seconds. For example, 59,400 ms left shows
                    // 59.
                    @Override
                    public void onTick(long millisUntilFinished) {
                        binding.sendCodeText.setText(String.valueOf(millisUntilFinished / 1000) + "s\u540e\u91cd\u65b0\u83b7\u53d6");
                    }

                    @Override
                    public void onFinish() {
                        // Clearing the timer lets the phone watcher enable the button again on
                        // later edits. The button is also re-enabled directly here.
                        countDownTimer = null;
                        binding.sendCodeText.setEnabled(true);
                        binding.sendCodeText.setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
                    }
                }.start();
            }
        });
    }

    /**
     * Gives sendCodeText a rounded background with a 3 corner radius. titleText starts dimmed at
     * 0.4 with a rounded background of radius 24.
     */
    @SuppressLint("ResourceType")
    private void initView() {
        //设置标题
        initTitleWithNormal(title, false);

        // 添加布局
        setContentLayout(R.layout.my_activity_phone_check);
        binding = PhoneCheckBinding.bind(getContentView());

        DrawableBuilder sendCodeBuilder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        sendCodeBuilder.setSolidColor(ContextCompat.getColor(mContext, R.color.home_mark_transparent));
        sendCodeBuilder.setCornerRadius(3f);
        sendCodeBuilder.into(binding.sendCodeText);

        binding.titleText.setAlpha(0.4f);

        DrawableBuilder builder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        builder.setSolidColor(ContextCompat.getColor(mContext, R.color.bank_btn_noraml));
        builder.setCornerRadius(24f);
        builder.into(binding.titleText);
    }

    @Override
    @SuppressLint("ResourceType")
    protected void initContent() {
        initView();
        initListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getData has to set type and title before initContent builds the view.
        getData();

        initContent();
    }

    /**
     * 验证手机号
     */
    public void verifyPhone() {
        // The check endpoint is chosen by type == 1. The response's data.checkCode is passed on to
        // the password screen.
        app.showProgressDialog(mContext, "");
        NetworkRequest mRequest = new NetworkRequest(getApplicationContext());
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("verifyCode", verifyCode);
        mRequest.postJson(type == 1 ? MyApiUrls.checkPayMessageUrl : MyApiUrls.checkLoginMessageUrl, params,
                "post");
        mRequest.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestSuccess(JSONObject result) {
                app.dismissProgressDialog();
                String checkCode = result.optJSONObject("data").optString("checkCode");

                // The next screen is picked by type == 0. This screen is not finished, so it stays
                // on the back stack.
                Intent intent = new Intent();
                if (type == 0) {
                    intent.setClass(mContext, SetLoginPwActivity.class);
                } else {
                    intent.setClass(mContext, SetPayPwActivity.class);
                }
                intent.putExtra("checkCode", checkCode);
                intent.putExtra("phone", phone);
                startActivity(intent);
            }

            @Override
            public void onRequestFail(String msg, int errorCode) {
                app.dismissProgressDialog();
            }
        });
        mRequest.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String error) {
                app.dismissProgressDialog();
            }
        });
        mRequest.execute();
    }


    /**
     * 发送验证码
     */
    public void sendVerifyCode() {
        // Posts only the phone number. The send endpoint is chosen by type == 1, as in
        // verifyPhone.
        app.showProgressDialog(mContext, "");
        NetworkRequest mRequest = new NetworkRequest(getApplicationContext());
        Map<String, Object> params = new HashMap<>();
        String url = type == 1 ? MyApiUrls.modifyPayMessageUrl : MyApiUrls.modifyLoginMessageUrl;
        params.put("phone", phone);
        mRequest.postJson(url, params,
                "post");
        mRequest.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestSuccess(JSONObject result) {
                ToastUtil.show("\u5df2\u6210\u529f\u53d1\u9001\u9a8c\u8bc1\u7801");
                app.dismissProgressDialog();
            }

            @Override
            public void onRequestFail(String msg, int errorCode) {
                app.dismissProgressDialog();
            }
        });
        mRequest.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String error) {
                app.dismissProgressDialog();
            }
        });
        mRequest.execute();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks from updating sendCodeText after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

}
