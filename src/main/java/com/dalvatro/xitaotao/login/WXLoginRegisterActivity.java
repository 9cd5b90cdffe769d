/*
 * Completes a phone login that also carries a verify token taken from the launching intent. The
 * user requests an SMS code, which starts a 60-second countdown that disables the get-code label,
 * then taps login. loginWithPhone posts phone, code and token; when a token comes back it stores a
 * user holding only that token and calls getUserInfo, which replaces it with the fetched profile,
 * posts EventBus messages and closes the screen. One progress dialog, opened by loginWithPhone,
 * spans both requests, and each of their callbacks dismisses it.
 */
package com.dalvatro.xitaotao.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.altavik.basecommon.url.ApiUrls;
import com.dalvatro.xitaotao.R;
import com.dalvatro.xitaotao.databinding.RegisterWxBinding;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.common.model.UserModel;
import com.altavik.basecommon.event.EventBusUtil;
import com.altavik.basecommon.event.EventMessage;
import com.altavik.basecommon.utils.SafeClickListener;
import com.altavik.basecommon.utils.ToastUtil;
import com.altavik.basecommon.network.NetworkRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WXLoginRegisterActivity extends BaseActivity {
    /**
     * Read once in onCreate from the verify extra before the views are built; it is null if the
     * extra is absent and is sent unchanged with the login.
     */
    private String verifyToken;
    private RegisterWxBinding binding;
    private CountDownTimer countDownTimer;
    /**
     * Set on each tick and cleared in onFinish; the get-code click starts a countdown and a
     * request only while this is false.
     */
    private boolean counting;

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    private void getData() {
        verifyToken = getIntent().getStringExtra("verify");
    }

    private void initData() {
        // 60-second countdown in 1-second ticks; besides showing the whole seconds left, each tick
        // disables the label so it cannot be tapped, and onFinish re-enables it and restores its
        // text.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvForget.setText(millisUntilFinished / 1000 + "s" + "后重新获取");
                binding.tvForget.setEnabled(false);
                counting = true;
            }

            @Override
            public void onFinish() {
                binding.tvForget.setText("获取验证码");
                binding.tvForget.setEnabled(true);
                counting = false;
            }
        };
    }

    private void initListener() {
        binding.tvForget.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the input without trimming, so a number typed with a trailing space has
                // length 12 and is rejected.
                String phone = binding.etLoginUser.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show("请输入手机号");
                    return;
                }
                if (phone.length() != 11) {
                    ToastUtil.show("请输入正确手机号");
                    return;
                }
                if (!counting) {
                    countDownTimer.start();
                    requestVerifyCode(phone);
                }
            }
        });
        binding.btnLogin.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                // Reads both inputs fresh on each tap, checks the phone first and then the code,
                // and stops at the first missing or malformed value with a toast.
                String phone = binding.etLoginUser.getText().toString();
                String verifyCode = binding.etLoginPassword.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show("请输入手机号");
                    return;
                }
                if (phone.length() != 11) {
                    ToastUtil.show("请输入正确手机号");
                    return;
                }
                if (TextUtils.isEmpty(verifyCode)) {
                    ToastUtil.show("请输入验证码");
                    return;
                }
                loginWithPhone(phone, verifyCode);
            }
        });

        binding.ivBack.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initView() {
        setStatusBar(true);
        setContentLayout(R.layout.activity_login_register_wx);
        binding = RegisterWxBinding.bind(getContentView());
    }

    /**
     * Fetches the profile for the token just stored, with an empty body. It relies on the dialog
     * loginWithPhone opened and closes it on each outcome; the token argument is only copied into
     * the parsed model.
     */
    public void getUserInfo(String token) {
        NetworkRequest nr = new NetworkRequest(getApplicationContext());
        HashMap<String, Object> params = new HashMap<>();
        nr.postJson(ApiUrls.USER_INFO, params, "post");
        nr.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestSuccess(JSONObject response) {
                // A parsed profile counts as valid only if it has a non-empty nickname; only then
                // does it replace the token-only user, otherwise a toast asks the user to log in
                // again.
                UserModel model = app.gson.fromJson(response.optString("data"), new TypeToken<UserModel>() {}
                        .getType());
                if (model != null && !TextUtils.isEmpty(model.getNickName())) {
                    model.setAccessToken(token);
                    app.setUser(model);
                    ToastUtil.show("登录成功");
                    // Posts four EventMessage codes, two before finish and two after, for other
                    // parts of the app to react to the login.
                    EventBusUtil.post(new EventMessage(53));
                    EventBusUtil.post(new EventMessage(33));
                    finish();
                    app.dismissProgressDialog();
                    EventBusUtil.post(new EventMessage(55));
                    EventBusUtil.post(new EventMessage(32));
                } else {
                    app.dismissProgressDialog();
                    ToastUtil.show("获取用户信息失败，请重新登录");
                }

            }

            @Override
            public void onRequestFail(String errorString, int errorCode) {
                app.dismissProgressDialog();
            }
        });
        nr.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String errorString) {
                app.dismissProgressDialog();
            }
        });
        nr.execute();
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
        // getData runs before initContent so verifyToken is set before any listener can send a
        // login.
        getData();
        initContent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so its callbacks stop touching the views after the screen is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    private void loginWithPhone(String phone, String verifyCode) {
        app.showProgressDialog(mContext, "");
        NetworkRequest nr = new NetworkRequest(getApplicationContext());
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("verifyCode", verifyCode);
        // The verify token goes in the same body as the phone and code, whose key here is
        // verifyCode.
        params.put("verify", verifyToken);
        nr.postJson(ApiUrls.LOGIN, params, "post");
        nr.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestSuccess(JSONObject response) {
                // A non-empty token in data marks a successful login: a user holding just that
                // token is stored before getUserInfo runs. An empty token only closes the dialog,
                // with no message.
                JSONObject resObject = response.optJSONObject("data");
                String token = resObject.optString("token");
                if (!TextUtils.isEmpty(token)) {
                    UserModel model = new UserModel();
                    model.setAccessToken(token);
                    app.setUser(model);
                    getUserInfo(token);
                } else {
                    app.dismissProgressDialog();
                }

            }

            @Override
            public void onRequestFail(String errorString, int errorCode) {
                app.dismissProgressDialog();
            }
        });
        nr.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String errorString) {
                app.dismissProgressDialog();
            }
        });
        nr.execute();
    }

    private void requestVerifyCode(String phone) {

        // Failures are logged with message and code and only close the dialog; the countdown
        // started by the caller keeps running.
        app.showProgressDialog(mContext, "");
        NetworkRequest nr = new NetworkRequest(getApplicationContext());
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        nr.postJson(ApiUrls.SEND_VERIFY_CODE, params, "post");
        nr.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestSuccess(JSONObject response) {
                ToastUtil.show("已成功发送验证码");
                app.dismissProgressDialog();
            }

            @Override
            public void onRequestFail(String errorString, int errorCode) {
                Log.e("错误", errorString + errorCode);
                app.dismissProgressDialog();
            }
        });
        nr.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String errorString) {
                app.dismissProgressDialog();
            }
        });
        nr.execute();
    }

}
