/*
 * Runs the phone-number sign-up screen: the user enters an 11-character phone number, requests an
 * SMS code, types it in, keeps the agreement box ticked and submits. onCreate drives initContent,
 * which binds the layout first and then builds the 60-second countdown and the listeners, all of
 * which write through that binding. Text watchers copy the two inputs into the phone and
 * verifyCode fields, which the get-code click, submitRegister and the two network calls read. The
 * counting flag, driven by the timer, blocks a new code request while a countdown runs, and
 * focusIndex records which input to refocus when the soft keyboard opens or closes.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.altavik.basecommon.url.ApiUrls;
import com.dalvatro.xitaotao.R;
import com.dalvatro.xitaotao.databinding.ActivityRegisterBinding;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.common.activity.WebLinkCacheActivity;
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

public class RegisterActivity extends BaseActivity {

    private ActivityRegisterBinding binding;
    /**
     * Trimmed text of the phone input, kept current by its text watcher; it is null until the
     * first edit, and TextUtils.isEmpty treats that null as empty, so the validations still reject
     * it.
     */
    private String phone;
    /**
     * Trimmed text of the code input, set by its text watcher and read only by submitRegister and
     * register.
     */
    private String verifyCode;
    private CountDownTimer countDownTimer;
    /**
     * True from the timer's first tick until onFinish; the get-code click starts the timer and
     * sends a request only while this is false.
     */
    private boolean counting;
    /**
     * Which input should hold focus: 0 for the phone field, 1 for the code field. Touches and the
     * phone field's Next action set it, and the keyboard listener reads it after scrolling.
     */
    private int focusIndex = 0;
    //是否勾选协议
    private boolean agreementChecked = true;

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    private void initData() {
        // Counts down 60 seconds in 1-second ticks; each tick writes the whole seconds left into
        // the get-code label, e.g. 42,900 ms left gives 42 by integer division. It is built once
        // here and restarted by each accepted get-code tap.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvGetCode.setText(millisUntilFinished / 1000 + "s后重新获取");
                counting = true;
            }

            @Override
            public void onFinish() {
                // Restores the label text and clears counting so the next tap can request a new
                // code.
                binding.tvGetCode.setText("获取验证码");
                counting = false;
            }
        };
    }

    private void initListener() {
        binding.layoutAgreement.setVisibility(View.VISIBLE);
        // Keeps the form usable around the soft keyboard: on open it jumps to the bottom, on close
        // back to the top, and in both cases it then focuses the input named by focusIndex.
        new SoftKeyboardHelper(binding.scrollView).setSoftKeyboardListener(new
                SoftKeyboardHelper.SoftKeyboardListener() {
                    @Override
                    public void onSoftKeyboardOpened(int i) {
                        // The child's height minus the viewport height is the largest scroll
                        // offset, so this scrolls only when not already at the bottom; e.g. 1800 -
                        // 1200 = 600, and a scrollY of 600 skips the call.
                        if ((binding.scrollView.getChildAt(0).getHeight() -
                                binding.scrollView.getHeight()) !=
                                binding.scrollView.getScrollY()) {
                            binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                        // fullScroll can move focus to another view, so the remembered input is
                        // focused again afterwards.
                        if (focusIndex == 0) {
                            binding.etPhone.requestFocus();
                        } else {
                            binding.etVerifyCode.requestFocus();
                        }
                    }

                    @Override
                    public void onSoftKeyboardClosed() {
                        if (binding.scrollView.getScrollY() != 0) {
                            binding.scrollView.fullScroll(ScrollView.FOCUS_UP);
                        }
                        if (focusIndex == 0) {
                            binding.etPhone.requestFocus();
                        } else {
                            binding.etVerifyCode.requestFocus();
                        }
                    }
                });

        binding.etPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The keyboard's Next key moves focus to the code field and records that in
                // focusIndex, so later keyboard open or close events keep focus there; returning
                // true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    focusIndex = 1;
                    binding.etVerifyCode.requestFocus();
                    return true;
                }
                return false;
            }
        });

        binding.ivClearPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.etPhone.setText("");
            }
        });

        binding.etPhone.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returns false so the input still handles the touch normally; the listener only
                // records which field the user chose.
                focusIndex = 0;
                return false;
            }
        });
        binding.etVerifyCode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                focusIndex = 1;
                return false;
            }
        });

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Returning true consumes the touch events that reach the scroll view itself, so its own
        // drag scrolling never runs; it moves only through the fullScroll calls in the keyboard
        // listener.
        binding.scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        binding.etVerifyCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Go action is consumed without submitting; registration starts only from the
                // register button.
                if (actionId == EditorInfo.IME_ACTION_GO) { //判断是否是“GO”键
                    return true;
                }
                return false;
            }
        });
        binding.btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitRegister();
            }
        });
        binding.ivClearPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.etPhone.setText("");
            }
        });
        binding.ivClearCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.etVerifyCode.setText("");
            }
        });
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the trimmed text for later validation and shows the clear icon only while
                // the field has text.
                phone = s.toString().trim();
                if (!TextUtils.isEmpty(s) && binding.ivClearPhone.getVisibility() == View.GONE) {
                    binding.ivClearPhone.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(s)) {
                    binding.ivClearPhone.setVisibility(View.GONE);
                }
                // The length test uses the untrimmed text, so exactly 11 typed characters tint the
                // get-code label with the normal color and any other length tints it with the
                // transparent color. This changes only the color; the click handler repeats the
                // checks on the trimmed value.
                if (!TextUtils.isEmpty(s) && s.toString().length() == 11) {
                    binding.tvGetCode.setTextColor(ContextCompat.getColor(mContext, R.color.bank_btn_noraml));
                } else {
                    binding.tvGetCode.setTextColor(ContextCompat.getColor(mContext, R.color.bank_btn_transparent));
                }
            }
        });
        binding.tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("ResourceType")
            public void onClick(View view) {
                // Same two phone checks as submitRegister, on the trimmed value; a failure shows a
                // toast and nothing is sent or started.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show("请输入手机号");
                    return;
                }
                if (phone.length() != 11) {
                    ToastUtil.show("请输入正确手机号");
                    return;
                }
                // Reapplies the small rounded background that initView first gave the label, on
                // each tap that passes validation.
                DrawableBuilder builder1 = DrawableFactory.create(GradientDrawable.RECTANGLE);
                builder1.setSolidColor(ContextCompat.getColor(mContext, R.color.home_mark_transparent));
                builder1.setCornerRadius(3.0F);
                builder1.into(binding.tvGetCode);
                // Taps during a running countdown are ignored, so no new request is sent until
                // onFinish clears counting.
                if (!counting) {
                    countDownTimer.start();
                    requestVerifyCode();
                }

            }
        });

        binding.etVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the trimmed code for submitRegister and shows or hides the clear icon the
                // same way the phone watcher does.
                verifyCode = s.toString().trim();
                if (!TextUtils.isEmpty(s) && binding.ivClearCode.getVisibility() == View.GONE) {
                    binding.ivClearCode.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(s)) {
                    binding.ivClearCode.setVisibility(View.GONE);
                }
                if (s.toString().isEmpty()) {
                }

            }
        });

        // Flips the consent flag that submitRegister checks and swaps the box icon to match; the
        // flag starts true, so the box starts ticked.
        binding.layoutCheck.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View view) {
                super.onClick(view);
                if (agreementChecked) {
                    agreementChecked = false;
                    binding.ivCheck.setImageResource(R.mipmap.check_normal_icon);
                } else {
                    agreementChecked = true;
                    binding.ivCheck.setImageResource(R.mipmap.check_press_icon);
                }
            }
        });

        // Each of the four agreement links is made visible and opens its page through openWebLink,
        // passing the page title as the screen title.
        binding.tvBasicRules.setVisibility(View.VISIBLE);
        binding.tvBasicRules.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View view) {
                super.onClick(view);
                openWebLink("平台基本规则", "https://wap.mall.example/#/basisAgreement");
            }
        });

        binding.tvUserAgreement.setVisibility(View.VISIBLE);
        binding.tvUserAgreement.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View view) {
                super.onClick(view);
                openWebLink("平台使用协议", "https://wap.mall.example/#/userAgreement");
            }
        });

        binding.tvPrivacyAgreement.setVisibility(View.VISIBLE);
        binding.tvPrivacyAgreement.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View view) {
                super.onClick(view);
                openWebLink("隐私协议", "https://wap.mall.example/#/privacyAgreement");
            }
        });

        binding.tvDisputeRules.setVisibility(View.VISIBLE);
        binding.tvDisputeRules.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View view) {
                super.onClick(view);
                openWebLink("平台争议处理规范", "https://wap.mall.example/#/controversyAgreement");
            }
        });
    }

    @SuppressLint("ResourceType")
    private void initView() {
        // The content layout must be set before binding to it, since every later init step reads
        // the binding.
        setContentLayout(R.layout.activity_register);
        setStatusBar(true);
        binding = ActivityRegisterBinding.bind(getContentView());
        // Register button background: solid main theme color with a large corner radius that
        // rounds its ends.
        DrawableBuilder builder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        builder.setSolidColor(ThemeUtils.getAttrColor(R.attr.button_color_main, this));
        builder.setCornerRadius(100.0F);
        builder.into(binding.btnRegister);
        // Get-code label background: small-radius rectangle in the transparent mark color.
        DrawableBuilder builder1 = DrawableFactory.create(GradientDrawable.RECTANGLE);
        builder1.setSolidColor(ContextCompat.getColor(mContext, R.color.home_mark_transparent));
        builder1.setCornerRadius(3.0F);
        builder1.into(binding.tvGetCode);
    }

    @Override
    protected void initContent() {
        setStatusBar(true);
        // initView runs first because the timer callbacks and all listeners write through the
        // binding it creates.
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
        // Cancels the countdown so onTick and onFinish stop writing to the views once the screen
        // is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    /**
     * Checks, in order, that the phone is present, that it has 11 characters, that the code is
     * present and that the agreement is ticked; the first failure shows its toast and returns, so
     * only input passing all four reaches register.
     */
    private void submitRegister() {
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
        if (!agreementChecked) {
            ToastUtil.show("请勾选相关协议");
            return;
        }
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(verifyCode)) {
            register();
        }

    }

    /**
     * 注册请求
     */
    public void register() {
        // Opens a progress dialog that each callback, on success, server failure or request error,
        // dismisses.
        app.showProgressDialog(mContext, "");
        NetworkRequest nr = new NetworkRequest(getApplicationContext());
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("verifiCode", verifyCode);
        // Listeners are attached after postJson but before execute, so they are in place when the
        // request runs.
        nr.postJson(ApiUrls.REGISTER, params, "post");
        nr.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestSuccess(JSONObject response) {
                // On success a toast reports that a login password was sent and the screen closes;
                // a failure only closes the dialog, with no message.
                ToastUtil.show("已成功发送登录密码");
                finish();
                app.dismissProgressDialog();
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

    public void requestVerifyCode() {
        // Sends the phone for an SMS code. The caller has already started the countdown, so the
        // label keeps counting down even if this request fails; failures are logged with message
        // and code and close the dialog.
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

    /**
     * Starts WebLinkCacheActivity with the title and url extras; all four agreement links go
     * through here.
     */
    private void openWebLink(String title, String url) {
        Intent intent = new Intent(mContext, WebLinkCacheActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }
}
