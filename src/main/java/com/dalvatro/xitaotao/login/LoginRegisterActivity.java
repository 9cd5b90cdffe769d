/*
 * Drives phone-number sign-in and sign-up with an SMS code, plus a WeChat authorization request.
 * initContent binds the layout, creates the WeChat API handle and a 60-second resend timer, then
 * wires the click handlers, and that order matters because the handlers read binding and the
 * timer. The login button posts phone, code and type "login"; if the reply's data.code is
 * "register", a confirm dialog either repeats the call with type "register" or, on cancel, reports
 * the phone number. A returned token is stored on a new user object, then the profile request
 * replaces it with a full model and closes the screen. The callbacks dismiss the progress dialog
 * in their fail, error and success branches, the token branch doing so through getUserInfo.
 */
package com.dalvatro.xitaotao.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.altavik.basecommon.url.ApiUrls;
import com.dalvatro.xitaotao.R;
import com.dalvatro.xitaotao.databinding.RegisterBinding;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.common.model.UserModel;
import com.altavik.basecommon.dialog.ConfirmDialog;
import com.altavik.basecommon.event.EventBusUtil;
import com.altavik.basecommon.event.EventMessage;
import com.altavik.basecommon.utils.SafeClickListener;
import com.altavik.basecommon.utils.ToastUtil;
import com.altavik.basecommon.network.NetworkRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 注册登录界面
 */
public class LoginRegisterActivity extends BaseActivity {


    /**
     * Set in initView; the click handlers and the timer callbacks all read its views, so it must
     * be bound before initListener runs.
     */
    private RegisterBinding binding;

    /**
     * Created and registered in initData, then used by sendWeChatLogin and isWeChatInstalled.
     */
    private IWXAPI wxApi;

    /**
     * Counts 60 seconds in 1-second steps and is only started by the code button; onDestroy
     * cancels it so ticks stop touching the views once the screen is gone.
     */
    private CountDownTimer countDownTimer;

    /**
     * Set on each tick and cleared in onFinish; the code button checks it before starting the
     * timer and sending another code.
     */
    private boolean isCountingDown;

    /**
     * Creates the WeChat API handle, registers the app id with WeChat, and builds the resend timer
     * without starting it.
     */
    @SuppressLint("ResourceType")
    private void initData() {
        // 通过WXAPIFactory工厂获取IWXApI的示例
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",false);
        // 将应用的appId注册到微信
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        // 实例化
        countDownTimer = new CountDownTimer(60000L, 1000L) {
            // Restores the button text and re-enables it so a new code can be requested.
            @Override
            public void onFinish() {
                // 计时器结束时执行的操作
                binding.tvForget.setText("获取验证码");
                binding.tvForget.setEnabled(true);
                isCountingDown = false;

            }

            // l is the remaining time in milliseconds and integer division drops the fraction, so
            // 42,750 ms shows as "42s后重新获取"; disabling the button each tick blocks taps during the
            // countdown.
            @Override
            public void onTick(long l) {
                // 计时器每隔一段时间执行的操作
                binding.tvForget.setText(String.valueOf(l / 1000L) + "s后重新获取");
                binding.tvForget.setEnabled(false);
                isCountingDown = true;
            }
        };
    }

    private void initListener() {

        // ORs the underline flag into the existing paint flags so the flags already set stay on.
        binding.tvPleaseLoginPassword.getPaint().setFlags(binding.tvPleaseLoginPassword.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);//下滑线
        binding.tvPleaseLoginPassword.getPaint().setAntiAlias(true);//抗锯齿

        // Opens the password login screen without finishing this one.
        binding.tvPleaseLoginPassword.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, LoginNewActivity.class));
            }
        });

        // 获取验证码
        binding.tvForget.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {

                // Only emptiness and an exact length of 11 characters are checked before a code is
                // requested.
                String phone = binding.etLoginUser.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show("请输入手机号");
                    return;
                }

                if (phone.length() != 11) {
                    ToastUtil.show("请输入正确手机号");
                    return;
                }

                //开始倒计时
                if (!isCountingDown){
                    countDownTimer.start();
                    sendVerifyCode(phone);

                }

            }
        });

        // 登录注册
        binding.btnLogin.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {

                // Same phone checks as the code button, plus a non-empty code; type "login" lets
                // the server answer with a register prompt instead of a token.
                String phone = binding.etLoginUser.getText().toString();
                String code = binding.etLoginPassword.getText().toString();

                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show("请输入手机号");
                    return;
                }

                if (phone.length() != 11) {
                    ToastUtil.show("请输入正确手机号");
                    return;
                }

                if (TextUtils.isEmpty(code)) {
                    ToastUtil.show("请输入验证码");
                    return;
                }

                login(phone, code, "login");
            }
        });

        // 微信登录
        binding.tvWxLogin.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                sendWeChatLogin();
            }
        });

        // 退出
        binding.ivBack.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void initView() {

        setContentLayout(R.layout.activity_login_register);
        setStatusBar(true);

        // Must follow setContentLayout, because it binds the view returned by getContentView.
        binding = RegisterBinding.bind(getContentView());

    }

    /**
     * Sends an empty JSON body; the token argument is not put in the request, it is only attached
     * to the parsed model after success.
     */
    public void getUserInfo(String token) {

        NetworkRequest request = new NetworkRequest(mContext);
        HashMap<String, Object> body = new HashMap<>();
        request.postJson(ApiUrls.USER_INFO, body,"post");

        request.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestFail(String message, int code) {
                app.dismissProgressDialog();
            }

            @Override
            public void onRequestSuccess(JSONObject root) {

                // optString yields an empty string when data is absent, and Gson returns null for
                // empty input, which the next check treats as a failure.
                UserModel model = app.gson.fromJson(root.optString("data"), new TypeToken<UserModel>() {
                }.getType());

                // A model without a nickname counts as a failure; the token-only user stored by
                // login is left in place in that case.
                if (model == null || TextUtils.isEmpty(model.getNickName())) {
                    ToastUtil.show("获取用户信息失败，请重新登录");
                    app.dismissProgressDialog();
                } else {
                    // The full model replaces the token-only one; the screen finishes before the
                    // progress dialog is dismissed and before the last event is posted.
                    model.setAccessToken(token);
                    app.setUser(model);
                    ToastUtil.show("登录成功");
                    EventBusUtil.post(new EventMessage(53));
                    EventBusUtil.post(new EventMessage(33));
                    finish();
                    app.dismissProgressDialog();
                    EventBusUtil.post(new EventMessage(32));
                }

            }
        });

        request.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String message) {
                app.dismissProgressDialog();
            }
        });
        request.execute();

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
        super.onDestroy();
        // Stops pending ticks, which would otherwise keep updating the button after the activity
        // is destroyed.
        countDownTimer.cancel();
    }

    /**
     * Nothing is saved, so after recreation the countdown and isCountingDown start fresh.
     */
    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void receiveEvent(EventMessage message) {
        // Event code 55 closes this screen; other codes are ignored here.
        if (message.getCode() == 55) {
            finish();
        }
    }

    /**
     * 确认是否注册
     */
    private void showRegisterDialog() {

        // Shown only when the login reply asks for registration.
        ConfirmDialog dialog = new ConfirmDialog(this);

        dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                // The fields are read again on confirm, so edits made while the dialog was open
                // are what gets sent, after the same validation as the login button.
                String phone = binding.etLoginUser.getText().toString();
                String code = binding.etLoginPassword.getText().toString();

                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show("请输入手机号");
                    return;
                }

                if (phone.length() != 11) {
                    ToastUtil.show("请输入正确手机号");
                    return;
                }

                if (TextUtils.isEmpty(code)) {
                    ToastUtil.show("请输入验证码");
                    return;
                }
                login(phone, code, "register");

            }

            @Override
            public void onCancel() {

                // Reports whatever is in the phone field, without the length checks used
                // elsewhere.
                String phone = binding.etLoginUser.getText().toString();
                reportPhone(phone);

                dialog.dismiss();

            }
        });

        dialog.show();

    }

    /**
     * 微信用户登录
     */
    public void sendWeChatLogin(){

        // Stops with a toast when neither the SDK check nor the package scan finds WeChat.
        if (!isWeChatInstalled(wxApi)){
            ToastUtil.show("请安装微信");
            return;
        }

        SendAuth.Req req = new SendAuth.Req();
        //授权读取用户信息
        req.scope = "snsapi_userinfo";
        //自定义信息,可以用来验证微信返回
        req.state = "xitaotao_wx_login";
        wxApi.sendReq(req);

    }

    private void sendVerifyCode(String phone){

        // Shows a progress dialog with an empty message; each of the three callbacks below
        // dismisses it.
        app.showProgressDialog(mContext,"");
        final NetworkRequest request = new NetworkRequest(getApplicationContext());
        Map<String, Object> body = new HashMap<>();
        body.put("phone",phone);
        request.postJson(ApiUrls.SEND_VERIFY_CODE, body,"post");

        request.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestFail(String message, int code) {
                // Logs the message with the numeric code appended directly, with no separator.
                Log.e("错误",message + code);
                app.dismissProgressDialog();
            }

            @Override
            public void onRequestSuccess(JSONObject root) {
              ToastUtil.show("已成功发送验证码");
              app.dismissProgressDialog();
            }
        });

        request.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String message) {
                app.dismissProgressDialog();
            }
        });
        request.execute();

    }

    /**
     * type is "login" from the button or "register" from the confirm dialog; both post the same
     * three fields.
     */
    private void login(String phone,String verifyCode,String type){

        app.showProgressDialog(mContext,"");
        final NetworkRequest request = new NetworkRequest(mContext);
        Map<String, Object> body = new HashMap<>();
        body.put("phone",phone);
        body.put("verifyCode",verifyCode);
        body.put("type",type);

        request.postJson(ApiUrls.LOGIN, body,"post");

        request.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestFail(String message, int code) {
                app.dismissProgressDialog();
            }

            @Override
            public void onRequestSuccess(JSONObject root) {
                Log.e("返回数据",root.toString());
                // A data.code of "register" makes the dialog ask whether to create an account; any
                // other reply is checked for data.token.
                if (TextUtils.equals("register",root.optJSONObject("data").optString("code"))){
                    app.dismissProgressDialog();
                    showRegisterDialog();
                }else {
                    String token = root.optJSONObject("data").optString("token");
                    if (!TextUtils.isEmpty(token)){
                        // Stored with only the token before the profile call; getUserInfo replaces
                        // it with the full model on success.
                        UserModel model  = new UserModel();
                        model.setAccessToken(token);
                        app.setUser(model);
                        getUserInfo(token);
                    }else {
                        // With no token and no register code, the dialog is closed without any
                        // message.
                        app.dismissProgressDialog();
                    }
                }
            }
        });

        request.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String message) {
                app.dismissProgressDialog();
            }
        });
        request.execute();

    }

    // 取消注册时提交手机号
    private void reportPhone(String phone){

        app.showProgressDialog(mContext,"");
        final NetworkRequest request = new NetworkRequest(mContext);
        Map<String, Object> body = new HashMap<>();
        body.put("phone",phone);
        request.postJson(ApiUrls.REPORT_PHONE, body,"post");

        request.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestFail(String message, int code) {
                app.dismissProgressDialog();
            }

            @Override
            public void onRequestSuccess(JSONObject root) {
                app.dismissProgressDialog();
            }
        });

        request.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String message) {
                app.dismissProgressDialog();
            }
        });
        request.execute();

    }

    /**
     * Trusts the SDK check first; otherwise scans installed packages for the WeChat package name,
     * ignoring case, and returns false when the list is null or has no match.
     */
    public boolean isWeChatInstalled(IWXAPI wxApi) {
        if (wxApi.isWXAppInstalled()) {
            return true;
        } else {
            List<PackageInfo> packageInfoList = getPackageManager().getInstalledPackages(0);
            if (packageInfoList != null) {
                for (int i = 0; i < packageInfoList.size(); i++) {
                    String pn = packageInfoList.get(i).packageName;
                    if (pn.equalsIgnoreCase("com.tencent.mm")) {
                        return true;
                    }
                }
            }
            return false;
        }
    }


}
