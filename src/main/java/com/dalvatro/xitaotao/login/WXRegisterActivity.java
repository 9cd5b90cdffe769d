/*
 * Runs a phone-number registration screen: the user enters an 11-character phone number, requests
 * a verification code, types the code, and submits it together with the verify extra from the
 * launching intent. Text watchers copy the two inputs into the phone and verifyCode fields, and
 * the send-code handler and submitRegister read those fields instead of the views. A successful
 * registration leads into getUserInfo, which stores the full user, posts events and closes the
 * screen; the progress dialog opened by register is dismissed only inside those later callbacks. A
 * 60-second CountDownTimer, guarded by the counting flag, throttles code requests and is cancelled
 * in onDestroy.
 */
package com.dalvatro.xitaotao.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.altavik.basecommon.url.ApiUrls;
import com.dalvatro.xitaotao.R;
import com.dalvatro.xitaotao.databinding.ActivityRegisterWxBinding;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.common.activity.WebLinkCacheActivity;
import com.altavik.basecommon.common.model.UserModel;
import com.altavik.basecommon.event.EventBusUtil;
import com.altavik.basecommon.event.EventMessage;
import com.altavik.basecommon.utils.SafeClickListener;
import com.altavik.basecommon.utils.SoftKeyboardHelper;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.utils.ToastUtil;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;
import com.altavik.basecommon.network.NetworkRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 微信快捷注册页面
 */
public class WXRegisterActivity extends BaseActivity {
    /**
     * Bound in initView from the content view set there; every listener and timer callback reaches
     * the views through it, so initView must run before initData and initListener.
     */
    private ActivityRegisterWxBinding binding;

    /**
     * Which input gets focus back after the keyboard opens or closes: 0 means the phone field, any
     * other value the code field; touching a field or pressing Next on the phone field updates it.
     */
    private int focusIndex = 0;
    /**
     * Trimmed phone text, kept current by the phone field's watcher; null until the user first
     * types.
     */
    private String phone;
    /**
     * Set on every tick and cleared on finish; the send-code click checks it before starting
     * another countdown and request.
     */
    private boolean counting;
    private CountDownTimer countDownTimer;
    /**
     * Trimmed code text from the code field's watcher; only emptiness is checked later, never
     * length.
     */
    private String verifyCode;
    private boolean agreed = true;//是否同意协议开关
    /**
     * The launching intent's verify extra, sent unchanged with the registration request; null when
     * the intent has no such extra.
     */
    private String verify;

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getData();
        initContent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the timer would keep ticking after destruction and write to the views of a
        // finished screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Reads the verify extra once at creation into the field that register sends.
     */
    private void getData() {
        Intent intent = getIntent();
        verify = intent.getStringExtra("verify");
    }

    @Override
    protected void initContent() {
        setStatusBar(true);
        initView();
        initData();
        initListener();
    }

    @SuppressLint("ResourceType")
    private void initView() {
        setContentLayout(R.layout.activity_register_wx);
        setStatusBar(true);
        // The binding wraps the layout set just above; initContent calls initView first, so every
        // later step can use it.
        binding = ActivityRegisterWxBinding.bind(super.getContentView());
        //设置登录按钮背景色
        DrawableBuilder builder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        builder.setSolidColor(ThemeUtils.getAttrColor(R.attr.button_color_main, this));
        // A radius far larger than the button's half-height makes both ends fully rounded.
        builder.setCornerRadius(100.0F);
        builder.into(binding.loginButton);
        //设置获取验证码圆角背景透明色
        DrawableBuilder loginBuilder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        loginBuilder.setSolidColor(ContextCompat.getColor(mContext, R.color.home_mark_transparent));
        loginBuilder.setCornerRadius(3.0F);
        loginBuilder.into(binding.forgetText);
    }

    private void initData() {
        // 60000 ms in total with a 1000 ms interval; onTick shows whole seconds left, e.g. 45500
        // ms remaining gives 45500 / 1000 = 45, so the label starts with 45s.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.forgetText.setText(String.valueOf(millisUntilFinished / 1000) + "s后重新获取");
                counting = true;
            }

            @Override
            public void onFinish() {
                binding.forgetText.setText("获取验证码");
                counting = false;
            }
        };

    }

    private void initListener() {
        // Keeps the form in view around the keyboard: opening scrolls to the bottom, closing
        // scrolls back to the top.
        new SoftKeyboardHelper(binding.scrollView).setSoftKeyboardListener(new SoftKeyboardHelper.SoftKeyboardListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeight) {
                // The largest scroll offset is child height minus viewport height, e.g. 1200 - 800
                // = 400; the scroll runs only when scrollY is not already 400.
                if (binding.scrollView.getChildAt(0).getHeight() - binding.scrollView.getHeight() != binding.scrollView.getScrollY()) {
                    binding.scrollView.fullScroll(View.FOCUS_DOWN);
                }
                // fullScroll also moves focus to the bottom- or top-most focusable view, so focus
                // is put back on the field recorded in focusIndex.
                if (focusIndex == 0) {
                    binding.userEdit.requestFocus();
                } else {
                    binding.passwordEdit.requestFocus();
                }
            }

            @Override
            public void onSoftKeyboardClosed() {
                if (binding.scrollView.getScrollY() != 0) {
                    binding.scrollView.fullScroll(View.FOCUS_UP);
                }
                if (focusIndex == 0) {
                    binding.userEdit.requestFocus();
                } else {
                    binding.passwordEdit.requestFocus();
                }
            }
        });
        binding.userEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Next on the phone field moves to the code field and records that, so the
                // keyboard callbacks keep focus there; returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    focusIndex = 1;
                    binding.passwordEdit.requestFocus();
                    return true;
                }
                return false;
            }
        });
        binding.clearPasswordIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.userEdit.setText("");
            }
        });
        // Returning false records the touched field without consuming the event, so normal focus
        // and cursor placement still happen.
        binding.userEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                focusIndex = 0;
                return false;
            }
        });
        binding.passwordEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                focusIndex = 1;
                return false;
            }
        });
        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Consuming every touch stops drag scrolling; the scroll position changes only through the
        // fullScroll calls in the keyboard listener.
        binding.scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        binding.passwordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    return true;
                }
                return false;
            }
        });
        binding.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRegister();
            }
        });
        binding.clearUserIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.userEdit.setText("");
            }
        });
        binding.clearPasswordIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.passwordEdit.setText("");
            }
        });
        //添加手机号输入监听
        binding.userEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // phone is stored trimmed, while the icon and colour checks below use the
                // untrimmed text.
                phone = s.toString().trim();
                // The icon is switched to visible only when it is currently GONE; an empty field
                // hides it.
                if (!TextUtils.isEmpty(s) && binding.clearUserIcon.getVisibility() == View.GONE) {
                    binding.clearUserIcon.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(s)) {
                    binding.clearUserIcon.setVisibility(View.GONE);
                }
                // Exactly 11 characters, with no digit check, switches the send-code label to the
                // normal colour; this only signals readiness, since the click handler checks again
                // on the trimmed value.
                if (!TextUtils.isEmpty(s) && s.toString().length() == 11) {
                    //11位数字切换验证码按钮文字颜色
                    binding.forgetText.setTextColor(ContextCompat.getColor(mContext, R.color.bank_btn_noraml));

                } else {
                    binding.forgetText.setTextColor(ContextCompat.getColor(mContext, R.color.bank_btn_transparent));

                }
            }
        });
        binding.forgetText.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onClick(View v) {//发送验证码
                // A null phone, meaning nothing typed yet, is caught by isEmpty before length is
                // read; 11 digits with surrounding spaces still pass because phone is trimmed.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show("请输入手机号");
                    return;
                } else if (phone.length() != 11) {
                    ToastUtil.show("请输入正确手机号");
                    return;
                }
                //设置发送验证码按钮背景色
                DrawableBuilder builder = DrawableFactory.create(GradientDrawable.RECTANGLE);
                builder.setSolidColor(ContextCompat.getColor(mContext, R.color.home_mark_transparent));
                builder.setCornerRadius(3.0F);
                builder.into(binding.forgetText);
                // Once a tick has set counting, further taps do nothing until onFinish; the
                // countdown starts before the request and keeps running whether the request
                // succeeds or not.
                if (!counting) {
                    countDownTimer.start();
                    sendVerifyCode();
                }

            }
        });
        //添加验证码输入监听
        binding.passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                verifyCode = s.toString().trim();
                if (!TextUtils.isEmpty(s) && binding.clearPasswordIcon.getVisibility() == View.GONE) {
                    binding.clearPasswordIcon.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(s)) {
                    binding.clearPasswordIcon.setVisibility(View.GONE);
                }
                if (s.toString().isEmpty()) {
                    return;
                }
            }
        });
        // Toggles the agreement flag and swaps the checkbox image to match; submitRegister refuses
        // to proceed while the flag is false.
        binding.agreeCheckLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                if (agreed) {
                    agreed = false;
                    binding.checkIcon.setImageResource(R.mipmap.check_normal_icon);
                } else {
                    agreed = true;
                    binding.checkIcon.setImageResource(R.mipmap.check_press_icon);
                }
            }
        });
        //基本规则
        binding.ruleBaseText.setVisibility(View.VISIBLE);
        // Each rule link opens the shared web page screen with its own title and address.
        binding.ruleBaseText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                openWebPage("平台基本规则", "https://wap.mall.example/#/basisAgreement");
            }
        });
        //协议
        binding.ruleWorkText.setVisibility(View.VISIBLE);
        binding.ruleWorkText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                openWebPage("平台使用协议", "https://wap.mall.example/#/userAgreement");
            }
        });
        //隐私规则
        binding.rulePrivacyText.setVisibility(View.VISIBLE);
        binding.rulePrivacyText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                openWebPage("隐私协议", "https://wap.mall.example/#/privacyAgreement");
            }
        });
        //争议处理规则
        binding.ruleDisputeText.setVisibility(View.VISIBLE);
        binding.ruleDisputeText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                openWebPage("平台争议处理规范", "https://wap.mall.example/#/controversyAgreement");

            }
        });
    }

    /**
     * 注册登录按钮点击
     */
    private void submitRegister() {
        // Checks run in order and stop at the first failure: missing phone, wrong length, missing
        // code, then an unticked agreement, each with its own toast.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号");
            return;
        } else if (phone.length() != 11) {
            ToastUtil.show("请输入正确手机号");
            return;
        } else if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil.show("请输入验证码");
            return;
        } else if (!agreed) {
            ToastUtil.show("请勾选相关协议");
            return;
        } else if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(verifyCode)) {
            register();//注册登录
            return;
        }
    }

    /**
     * 注册
     */
    public void register() {
        // The dialog opened here is not closed on success; getUserInfo's callbacks close it once
        // the profile request ends.
        app.showProgressDialog(mContext, "");
        NetworkRequest request = new NetworkRequest(getApplicationContext());
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("verifyCode", verifyCode);
        // verify may be null here; HashMap accepts null values.
        params.put("verify", verify);
        request.postJson(ApiUrls.WX_REGISTER, params, "post");
        request.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestSuccess(JSONObject result) {
                JSONObject jsonObject = result.optJSONObject("data");
                String token = jsonObject.optString("token");
                // An empty or missing token counts as failure; otherwise a user holding only the
                // token is stored before the profile request, and getUserInfo gets the same token.
                if (!TextUtils.isEmpty(token)) {
                    UserModel userModel = new UserModel();
                    userModel.setAccessToken(token);
                    app.setUser(userModel);
                    getUserInfo(token);
                } else {
                    app.dismissProgressDialog();
                    ToastUtil.show("注册失败");
                }
            }

            @Override
            public void onRequestFail(String msg, int code) {
                app.dismissProgressDialog();
            }
        });

        request.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String errMsg) {
                app.dismissProgressDialog();
            }
        });

        request.execute();
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(String token) {
        // The request body is an empty map; no token is added to the parameters here.
        NetworkRequest request = new NetworkRequest(getApplicationContext());
        Map<String, Object> params = new HashMap<>();
        request.postJson(ApiUrls.USER_INFO, params, "post");
        request.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestSuccess(JSONObject result) {
                // The data field is read as a string and parsed by Gson into a UserModel; a null
                // result or an empty nickname is treated as failure.
                UserModel userModel = app.gson.fromJson(result.optString("data"), new TypeToken<UserModel>() {
                }.getType());
                if (userModel != null && !TextUtils.isEmpty(userModel.getNickName())) {
                    // The registration token is copied onto the parsed model before storing it, so
                    // the stored user keeps that token.
                    userModel.setAccessToken(token);
                    app.setUser(userModel);
                    ToastUtil.show("登录成功");
                    // Numbered events are posted before and after finish and the dialog dismissal,
                    // in the order 53, 55, 32.
                    EventBusUtil.post(new EventMessage(53));
                    finish();
                    app.dismissProgressDialog();
                    EventBusUtil.post(new EventMessage(55));
                    EventBusUtil.post(new EventMessage(32));

                } else {
                    ToastUtil.show("获取用户信息失败，请重新登录");
                    app.dismissProgressDialog();
                }
            }

            @Override
            public void onRequestFail(String msg, int code) {
                app.dismissProgressDialog();
            }
        });

        request.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String errMsg) {
                app.dismissProgressDialog();
            }
        });

        request.execute();
    }

    /**
     * 发送验证码
     */
    public void sendVerifyCode() {
        // The dialog shown here is closed on each of the three callback paths: success, failure or
        // error.
        app.showProgressDialog(mContext, "");
        NetworkRequest request = new NetworkRequest(getApplicationContext());
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        request.postJson(ApiUrls.SEND_VERIFY_CODE, params, "post");
        request.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestSuccess(JSONObject result) {
                ToastUtil.show("已成功发送验证码");
                app.dismissProgressDialog();
            }

            @Override
            public void onRequestFail(String msg, int code) {
                // Logs message and code joined with no separator, e.g. message x with code 500
                // gives x500; no toast is shown and the countdown keeps running.
                Log.e("错误", msg + code);
                app.dismissProgressDialog();
            }
        });

        request.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String errMsg) {
                app.dismissProgressDialog();
            }
        });

        request.execute();
    }

    /**
     * 跳转Web页面
     */
    private void openWebPage(String title, String url) {
        // Title and address reach WebLinkCacheActivity as the title and url extras.
        Intent intent = new Intent(mContext, WebLinkCacheActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }
}
