/*
 * Runs a simpler phone-and-password sign-in screen: the login button reads both fields, validates
 * them and calls login. login posts the credentials, stores a token-only user from the response
 * and then calls getUserInfo. getUserInfo replaces that user with the fetched profile, posts
 * several events including code 55, and closes the screen. The progress dialog opened in login
 * stays up until a request fails or errors, or until the login or profile response is handled.
 */
package com.dalvatro.xitaotao.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.altavik.basecommon.url.ApiUrls;
import com.dalvatro.xitaotao.R;
import com.dalvatro.xitaotao.databinding.LoginNewBinding;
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

/**
 * 新登录
 */
public class LoginNewActivity extends BaseActivity {
    private LoginNewBinding binding;
    @Override
    protected void initContent() {
        setStatusBar(true);
        setContentLayout(R.layout.activity_login_new);
        // binding is created here, so initListener must run after initContent, which is the order
        // onCreate uses.
        binding = LoginNewBinding.bind(getContentView());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent();
        initData();
        initListener();
    }

    private void initData() {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }
    @Override
    protected void receiveEvent(EventMessage message) {
        // Also finishes on code 55, which getUserInfo below posts after a successful profile load.
        if (message.getCode() == 55) {
            finish();
        }
    }

    private void initListener() {
        binding.ivBack.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                super.onClick(v);
            }
        });

        //登录
        binding.btnLogin.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                // Both fields are read untrimmed at click time, so surrounding spaces count toward
                // the 11-character check. For example, 11 digits followed by one space have length
                // 12 and are rejected.
                String phone = binding.etLoginUser.getText().toString();
                String password = binding.etLoginPassword.getText().toString();
                if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(phone)) {
                    ToastUtil.show("请输入手机号");
                    return;
                }

                if (phone.length() != 11) {
                    ToastUtil.show("请输入正确手机号");

                    return;
                }

                if (TextUtils.isEmpty(password)) {
                    ToastUtil.show("请输入密码");

                    return;
                }
                // Reached only with a non-empty 11-character phone and a non-empty password.
                login(phone, password);
            }
        });
    }

    /**
     * 新登录
     */
    public void login(String phone, String password) {
        app.showProgressDialog(mContext, "");
        NetworkRequest request = new NetworkRequest(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);//手机号
        params.put("password", password);//密码

        request.postJson(ApiUrls.LOGIN, params, "post");
        request.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestFail(String msg, int requestCode) {
                app.dismissProgressDialog();
            }

            @Override
            public void onRequestSuccess(JSONObject response) {
                // data.token is the only field read. An empty value dismisses the dialog and shows
                // a toast; otherwise the token is stored on a token-only user and the profile
                // request follows.
                String rongToken = response.optJSONObject("data").optString("token");
                if (!TextUtils.isEmpty(rongToken)) {
                    UserModel model = new UserModel();
                    model.setAccessToken(rongToken);
                    app.setUser(model);
                    getUserInfo(rongToken);
                } else {
                    app.dismissProgressDialog();
                    ToastUtil.show("登录失败，请重新登录");
                }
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
    public void getUserInfo(String mToken) {
        NetworkRequest request = new NetworkRequest(mContext);
        Map<String, Object> params = new HashMap<>();
        request.postJson(ApiUrls.USER_INFO, params, "post");
        request.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestFail(String msg, int requestCode) {
                app.dismissProgressDialog();
            }

            @Override
            public void onRequestSuccess(JSONObject response) {
                // A profile counts only if it parses and has a non-empty nickname; the login token
                // is then set on it before it replaces the token-only user.
                UserModel mUser = app.gson.fromJson(response.optString("data"), new TypeToken<UserModel>() {
                }.getType());
                if (mUser != null && !TextUtils.isEmpty(mUser.getNickName())) {
                    mUser.setAccessToken(mToken);
                    app.setUser(mUser);
                    ToastUtil.show("登录成功");
                    // Events 53, 33 and 55 are posted before finishing. Code 55 is the one that
                    // receiveEvent here and in LoginActivity answers by finishing.
                    EventBusUtil.post(new EventMessage(53));
                    EventBusUtil.post(new EventMessage(33));
                    EventBusUtil.post(new EventMessage(55));
                    finish();
                    app.dismissProgressDialog();
                    EventBusUtil.post(new EventMessage(32));
                } else {
                    app.dismissProgressDialog();
                    ToastUtil.show("获取用户信息失败，请重新登录");
                }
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
