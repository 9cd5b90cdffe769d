/*
 * Lets the user set a recommender by entering a phone number and a verification code. After the
 * screen is built, listeners copy the phone field into phone and the code field into verifyCode on
 * every edit, and use both values to tint the send label and fade or restore the save button.
 * Tapping the send label starts a 60-second countdown and posts the phone to
 * recommendSetMessageUrl. Tapping save validates the input and sends phone and code to
 * recommendSetUrl. The listeners, the timer and the request methods all share phone, verifyCode,
 * counting and countDownTimer, so initContent must build the views and the timer before any
 * listener can fire.
 */
package com.dalvatro.xitatao.module.my.activity.setting;

import android.annotation.SuppressLint;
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
import com.dalvatro.xitatao.module.my.binding.RecommenderBaseBinding;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.event.EventBusUtil;
import com.altavik.basecommon.event.EventMessage;
import com.altavik.basecommon.utils.ToastUtil;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;
import com.altavik.basecommon.network.NetworkRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RecommenderActivity extends BaseActivity {
    private RecommenderBaseBinding binding;
    /**
     * Hold the trimmed text of nameEdit and numEdit. Both stay null until the first edit, which is
     * why every check calls isEmpty before reading a length.
     */
    private String phone, verifyCode;
    private CountDownTimer countDownTimer;
    /**
     * Becomes true at the timer's first onTick, not at start(), and returns to false in onFinish.
     * While it is true, a tap neither restarts the timer nor sends another code.
     */
    private boolean counting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent();
    }

    @Override
    protected void onSaveState(Bundle bundle) {

    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls, which would otherwise keep writing
        // to sendView after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void initListener() {
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        binding.nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                phone = s.toString().trim();
                // The send label lights up at exactly 11 characters of untrimmed text, while the
                // save check below uses the trimmed phone. For example, "13800138000 " has 12 raw
                // characters, so the label stays dim, but it trims to 11 characters, so save goes
                // to full opacity once a code is present.
                if (!TextUtils.isEmpty(s) && s.toString().length() == 11) {
                    binding.sendView.setTextColor(ContextCompat.getColor(mContext, R.color.bank_btn_noraml));
                } else {
                    binding.sendView.setTextColor(ContextCompat.getColor(mContext, R.color.bank_btn_transparent));
                }
                // Opacity only signals readiness. The save button stays clickable, and submit
                // repeats every check.
                if (!TextUtils.isEmpty(phone) && phone.length() == 11 && !TextUtils.isEmpty(verifyCode)) {
                    binding.saveButton.setAlpha(1f);
                } else {
                    binding.saveButton.setAlpha(0.4f);
                }
            }
        });

        binding.sendView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onClick(View view) {
                // These are the same phone checks as in submit, so an empty number or one that is
                // not 11 characters only shows a toast and starts nothing.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show("请输入手机号");
                } else if (phone.length() != 11) {
                    ToastUtil.show("请输入正确手机号");
                } else {
                    // The background is redrawn on every valid tap, even during a countdown,
                    // before the guard below decides whether to send.
                    DrawableBuilder builder = DrawableFactory.create(GradientDrawable.RECTANGLE);
                    builder.setSolidColor(ContextCompat.getColor(mContext, R.color.home_mark_transparent));
                    builder.setCornerRadius(3);
                    builder.into(binding.sendView);
                    // The timer starts before the request and is not cancelled by any failure
                    // callback, so a failed send still leaves the user waiting out the 60 seconds.
                    if (!counting) {
                        countDownTimer.start();
                        sendVerifyCode();
                    }

                }

            }
        });
        binding.numEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Save readiness needs both fields, so this repeats the condition used in the
                // phone watcher.
                verifyCode = s.toString().trim();
                if (!TextUtils.isEmpty(phone) && phone.length() == 11 && !TextUtils.isEmpty(verifyCode)) {
                    binding.saveButton.setAlpha(1f);
                } else {
                    binding.saveButton.setAlpha(0.4f);
                }
            }
        });
    }

    @SuppressLint("ResourceType")
    private void initView() {
        initTitleWithNormal("推荐人设置", false);
        setContentLayout(R.layout.my_activity_recommender);
        // binding has to be assigned here, before initData and initListener, because the timer
        // callbacks and every listener dereference it.
        binding = RecommenderBaseBinding.bind(getContentView());
        DrawableBuilder builder3 = DrawableFactory.create(GradientDrawable.RECTANGLE);
        builder3.setSolidColor(ContextCompat.getColor(mContext, R.color.home_mark_transparent));
        builder3.setCornerRadius(3);
        builder3.into(binding.sendView);
        // The button starts faded because both fields are empty.
        binding.saveButton.setAlpha(0.4f);
        DrawableBuilder builder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        builder.setSolidColor(ContextCompat.getColor(mContext, R.color.bank_btn_noraml));
        builder.setCornerRadius(24);
        builder.into(binding.saveButton);

    }

    @Override
    protected void initContent() {
        // The order matters: initView creates binding, initData creates countDownTimer, and only
        // then are the listeners that use both attached.
        initView();
        initData();
        initListener();
    }

    private void initData() {

        // The timer runs 60000 ms in total with a 1000 ms interval. onTick shows whole seconds by
        // integer division, so 45300 ms left shows "45s".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.sendView.setText(String.valueOf(millisUntilFinished / 1000) + "s后重新获取");
                counting = true;
            }

            @Override
            public void onFinish() {
                binding.sendView.setText("获取验证码");
                counting=false;
            }
        };
    }

    private void submit() {
        // Checks run in order: phone present, phone exactly 11 characters, code present. Only the
        // first failing message is shown, and the code's length is never checked.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号");
        } else if (phone.length() != 11) {
            ToastUtil.show("请输入正确手机号");
        } else if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil.show("请输入验证码");
        } else {
            if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(verifyCode)) {
                submitRecommender();
            }
        }

    }

    public void sendVerifyCode() {
        // The progress dialog is dismissed in each of the three callbacks, so success, failure and
        // error all close it.
        app.showProgressDialog(mContext, "");
        NetworkRequest request = new NetworkRequest(getApplicationContext());
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        request.postJson(MyApiUrls.recommendSetMessageUrl, map, "post");
        request.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestFail(String msg, int statusCode) {
                app.dismissProgressDialog();
            }

            @Override
            public void onRequestSuccess(JSONObject jsonObject) {
                ToastUtil.show("发送验证码成功");
                app.dismissProgressDialog();
            }
        });
        request.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String msg) {
                app.dismissProgressDialog();
            }
        });
        // execute is called last, after both listeners are attached.
        request.execute();
    }

    public void submitRecommender() {
        app.showProgressDialog(mContext, "");
        NetworkRequest request = new NetworkRequest(getApplicationContext());
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("verifyCode", verifyCode);
        request.postJson(MyApiUrls.recommendSetUrl, map, "put");
        request.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestFail(String msg, int statusCode) {
                app.dismissProgressDialog();
            }

            @Override
            public void onRequestSuccess(JSONObject jsonObject) {
                ToastUtil.show("设置推荐人成功");
                // On success, the screen posts EventMessage(39) and finishes. On failure or error
                // it only closes the dialog and keeps the entered values for another try.
                EventBusUtil.post(new EventMessage(39));
                app.dismissProgressDialog();
                finish();
            }
        });
        request.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String msg) {
                app.dismissProgressDialog();
            }
        });
        request.execute();
    }
}
