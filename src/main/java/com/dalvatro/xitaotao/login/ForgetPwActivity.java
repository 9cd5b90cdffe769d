/*
 * Lets a user have a login password sent to their phone. They enter a phone number, request a
 * verification code, enter the code and submit. onCreate runs initContent, which binds the layout,
 * builds the 60-second resend timer and then wires the listeners; the listeners depend on both the
 * binding and the timer. Text watchers copy the trimmed field text into phone and verifyCode,
 * which the code-request and submit handlers check before sending. focusedField is written by
 * touch and editor-action handlers and read by the keyboard callbacks.
 */
package com.dalvatro.xitaotao.login;

import android.annotation.SuppressLint;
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.altavik.basecommon.url.ApiUrls;
import com.dalvatro.xitaotao.R;
import com.dalvatro.xitaotao.databinding.ActivityRegisterBinding;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.network.NetworkRequest;
import com.altavik.basecommon.utils.SoftKeyboardHelper;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.utils.ToastUtil;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ForgetPwActivity extends BaseActivity {
    /**
     * Set in initView. Every listener reads views through it, so it must exist before initListener
     * runs.
     */
    private ActivityRegisterBinding binding;

    /**
     * Holds the trimmed text copied by the watcher and stays null until the first edit; the checks
     * use TextUtils.isEmpty, which treats null as empty.
     */
    private String phone;
    private String verifyCode;

    private CountDownTimer countDownTimer;
    /**
     * True from the first tick until onFinish. While set, clicks don't restart the timer or send
     * another code request.
     */
    private boolean countingDown;

    /**
     * 输入框光标记录(0为手机号输入框,1为验证码输入框)
     */
    private int focusedField = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent();
    }

    @Override
    protected void onSaveState(Bundle outState) {
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
    }

    /**
     * Cancelling the timer stops later tick or finish callbacks from writing to views after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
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
        setContentLayout(R.layout.activity_register);
        setStatusBar(true);
        binding = ActivityRegisterBinding.bind(getContentView());

        DrawableBuilder bottomLoginBuilder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        bottomLoginBuilder.setSolidColor(ThemeUtils.getAttrColor(R.attr.button_color_main, this));
        // A large radius fully rounds the button's short ends; the code label below gets a small
        // 3-unit radius.
        bottomLoginBuilder.setCornerRadius(100.0F);
        bottomLoginBuilder.into(binding.btnRegister);

        DrawableBuilder sendCodeBuilder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        sendCodeBuilder.setSolidColor(ContextCompat.getColor(mContext, R.color.home_mark_transparent));
        sendCodeBuilder.setCornerRadius(3.0F);
        sendCodeBuilder.into(binding.tvGetCode);
    }

    private void initData() {
        //初始化发送验证码倒计时
        countDownTimer = new CountDownTimer(60000, 1000) {
            // Integer division truncates the remaining time. With 59,400 ms left, the label shows
            // 59 followed by the resend suffix.
            @Override
            public void onTick(long l) {
                binding.tvGetCode.setText(String.valueOf(l / 1000) + "s后重新获取");
                countingDown = true;
            }

            @Override
            public void onFinish() {
                // Restores the label and clears the flag, so the next valid click can start a new
                // countdown and request.
                binding.tvGetCode.setText("获取验证码");
                countingDown = false;
            }
        };
    }

    private void initListener() {
        //软键盘监听
        SoftKeyboardHelper boardHelper = new SoftKeyboardHelper(binding.scrollView);
        boardHelper.setSoftKeyboardListener(new SoftKeyboardHelper.SoftKeyboardListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                // Child height minus viewport height is the furthest scroll position. For example,
                // content 1800 px tall in a 1200 px viewport gives 600, so the view scrolls to the
                // bottom unless scrollY is already 600, keeping the fields above the keyboard.
                if (binding.scrollView.getChildAt(0).getHeight() - binding.scrollView.getHeight() != binding.scrollView.getScrollY()) {
                    binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
                // fullScroll can move focus to another view at the edge, so focus is handed back
                // to the field recorded in focusedField.
                if (focusedField == 0) {
                    binding.etPhone.requestFocus();
                } else {
                    binding.etVerifyCode.requestFocus();
                }

            }

            @Override
            public void onSoftKeyboardClosed() {
                // Returns to the top once the keyboard hides, then restores focus in the same way.
                if (binding.scrollView.getScrollY() != 0) {
                    binding.scrollView.fullScroll(ScrollView.FOCUS_UP);
                }
                if (focusedField == 0) {
                    binding.etPhone.requestFocus();
                } else {
                    binding.etVerifyCode.requestFocus();
                }
            }
        });

        binding.etPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Action id 5 marks the code field as focused, moves there and consumes the event;
                // other actions get default handling.
                if (actionId == 5) {
                    focusedField = 1;
                    binding.etVerifyCode.requestFocus();
                    return true;
                }
                return false;
            }
        });

        //手机号清除
        binding.ivClearPhone.setOnClickListener(new View.OnClickListener() {
            // A later setOnClickListener on ivClearPhone replaces this one. Both empty the phone
            // field, which the watcher then sees as empty, so it hides the icon.
            @Override
            public void onClick(View v) {
                binding.etPhone.setText("");
            }
        });

        binding.etPhone.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false so the touch still reaches the EditText for cursor placement and
                // the keyboard.
                focusedField = 0;
                return false;
            }
        });

        binding.etVerifyCode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                focusedField = 1;
                return false;
            }
        });

        //返回
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //设置拦截滑动
        binding.scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Consuming every touch stops drag scrolling, so the view moves only through the
                // fullScroll calls in the keyboard callbacks.
                return true;
            }
        });

        //输入框键入监听
        binding.etVerifyCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Consumes action id 2 with no further effect, so it skips default handling; other
                // ids fall through.
                return actionId == 2;
            }
        });

        //发送登录密码
        binding.btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validateAndSubmit();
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

        //手机号输入框监听
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is shown only when there is text and the icon is GONE, and hidden
                // when the field is empty; other states are left unchanged.
                phone = editable.toString().trim();
                if (!TextUtils.isEmpty(editable) && binding.ivClearPhone.getVisibility() == View.GONE) {
                    binding.ivClearPhone.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(editable)) {
                    binding.ivClearPhone.setVisibility(View.GONE);
                }

                // The colour hint uses the untrimmed length, while the click handler checks the
                // trimmed phone. Eleven characters switches to the normal colour and ten keeps the
                // faded one; the colour does not disable clicking.
                if (!TextUtils.isEmpty(editable) && editable.toString().length() == 11) {
                    binding.tvGetCode.setTextColor(ContextCompat.getColor(mContext, R.color.bank_btn_noraml));
                } else {
                    binding.tvGetCode.setTextColor(ContextCompat.getColor(mContext, R.color.bank_btn_transparent));
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        //获取验证码
        binding.tvGetCode.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onClick(View v) {
                // Applies the same checks as validateAndSubmit: first empty or null, then exactly
                // 11 characters after trimming.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show("请输入手机号");
                } else if (phone.length() != 11) {
                    ToastUtil.show("请输入正确手机号");
                } else {
                    DrawableBuilder builder1 = DrawableFactory.create(GradientDrawable.RECTANGLE);
                    builder1.setSolidColor(ContextCompat.getColor(mContext, R.color.home_mark_transparent));
                    builder1.setCornerRadius(3.0F);
                    builder1.into(binding.tvGetCode);
                    // The timer starts before the request is sent, so the countdown runs even if
                    // the request fails.
                    if (!countingDown) {
                        countDownTimer.start();
                        sendVerifyCode();
                    }
                }
            }
        });

        //验证码输入框监听
        binding.etVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirrors the phone watcher: it stores the trimmed code and toggles the clear icon
                // on empty versus non-empty text.
                verifyCode = editable.toString().trim();
                if (!TextUtils.isEmpty(editable) && binding.ivClearCode.getVisibility() == View.GONE) {
                    binding.ivClearCode.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(editable)) {
                    binding.ivClearCode.setVisibility(View.GONE);
                }

                if (editable.toString().isEmpty()) {
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });


    }

    /**
     * 判断手机号以及验证码
     */
    private void validateAndSubmit() {
        // Checks run in order and stop at the first failure with a toast. Reaching the last branch
        // means phone has 11 characters and a code is present; the code's length is not checked.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号");
        } else if (phone.length() != 11) {
            ToastUtil.show("请输入正确手机号");
        } else if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil.show("请输入验证码");
        } else if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(verifyCode)) {
            sendLoginPassword();
        }
    }

    /**
     * 发送登录密码
     */
    public void sendLoginPassword() {
        // Shows progress first; each outcome callback dismisses it.
        app.showProgressDialog(mContext, "");
        NetworkRequest request = new NetworkRequest(this.getApplicationContext());
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("verifyCode", verifyCode);
        // Both listeners are attached after postJson, and execute runs only once they are in
        // place.
        request.postJson(ApiUrls.SEND_LOGIN_PASSWORD_URL, params, "post");
        request.setResponseListener(new NetworkRequest.ResponseListener() {
            // On success the screen closes; on failure or error the dialog is only dismissed, and
            // the user gets no message.
            @Override
            public void onRequestSuccess(JSONObject response) {
                ToastUtil.show("已成功发送登录密码");
                finish();
                app.dismissProgressDialog();
            }

            @Override
            public void onRequestFail(String results, int code) {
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
     * 发送验证码
     */
    public void sendVerifyCode() {
        app.showProgressDialog(mContext, "");
        NetworkRequest request = new NetworkRequest(this.getApplicationContext());
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        // Logs the server address at error level before each send.
        Log.e("地址",ApiUrls.SERVER_ADDRESS);
        request.postJson(ApiUrls.SEND_VERIFY_CODE, params, "post");
        request.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestSuccess(JSONObject response) {
                ToastUtil.show("已成功发送验证码");
                app.dismissProgressDialog();
            }

            // Logs the failure text and code joined together. Success shows a toast, and every
            // outcome dismisses the dialog.
            @Override
            public void onRequestFail(String results, int code) {
                Log.e("错误",results+code);
                app.dismissProgressDialog();
            }
        });

        request.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String error) {
                app.dismissProgressDialog();
            }
        });

        // Sends the request after the listeners are attached; the countdown started by the click
        // keeps running whatever the result.
        request.execute();
    }


}
