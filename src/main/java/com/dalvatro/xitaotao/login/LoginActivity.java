/*
 * Runs the phone-and-password sign-in screen and can also start a WeChat authorization request.
 * Text watchers copy the trimmed field contents into phone and password, and the login button or
 * the keyboard's Go action runs checkInputAndLogin, which validates them before calling
 * requestLogin. A successful login response yields a token, which is stored on a bare UserModel
 * and passed to getUserInfo. The fetched profile then replaces that model, events are posted and
 * the screen closes. focusIndex is shared by the touch, editor and soft-keyboard listeners so that
 * focus goes back to the field the user last chose after the form scrolls.
 */
package com.dalvatro.xitaotao.login;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.altavik.basecommon.url.ApiUrls;
import com.dalvatro.xitaotao.R;
import com.dalvatro.xitaotao.databinding.LoginBinding;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.altavik.basecommon.base.BaseActivity;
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
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    /**
     * Set in initView; every listener registered in initListener dereferences it, so initView has
     * to run before initListener.
     */
    private LoginBinding binding;
    /**
     * Trimmed copy of the account field, refreshed by its text watcher on every edit; it stays
     * null until the first edit, and checkInputAndLogin treats null the same as empty.
     */
    private String phone;
    /**
     * Trimmed copy of the password field, kept the same way as phone; trimming means a password
     * made only of spaces counts as empty.
     */
    private String password;
    /**
     * 0 names the account field and 1 the password field; touches and the account field's Next
     * action set it, and the soft-keyboard callbacks give focus to the field it names.
     */
    private int focusIndex = 0;
    /**
     * Created and registered in initData; loginWithWeChat and isWeChatInstalled both use it, so
     * initData must run before the WeChat button can be tapped.
     */
    private IWXAPI wxApi; //微信api

    @Override
    protected void initContent() {
        setStatusBar(true);

        // Order matters here: initView inflates and binds the layout that initListener attaches
        // to, and initData creates the WeChat API object that the WeChat button's handler needs.
        initView();
        initData();
        initListener();
    }

    private void initData() {
        // The API object is registered under the same app id it was created with, before any
        // SendAuth request is sent through it.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void initListener() {
        // Keeps the scroll position and focus in step with the soft keyboard.
        // ScrollView.fullScroll also moves focus to a view in the newly visible area, so after
        // each scroll both callbacks give focus back to the field named by focusIndex.
        new SoftKeyboardHelper(binding.scrollView).setSoftKeyboardListener(new SoftKeyboardHelper.SoftKeyboardListener() {
            @Override
            public void onSoftKeyboardClosed() {
                // When the keyboard closes, the form goes back to the top unless it is already
                // there.
                if (binding.scrollView.getScrollY() != 0)
                    binding.scrollView.fullScroll(ScrollView.FOCUS_UP);
                if (focusIndex == 0) {
                    binding.etLoginUser.requestFocus();
                } else {
                    binding.etLoginPassword.requestFocus();
                }
            }

            @Override
            public void onSoftKeyboardOpened(int i) {

                // The current offset is compared with the largest possible one, which is child
                // height minus viewport height. For example, a 1200-pixel child in an 800-pixel
                // view has a maximum of 400, so at scrollY 0 the form scrolls to the bottom, and
                // at 400 it stays where it is.
                if (binding.scrollView.getChildAt(0).getHeight() - binding.scrollView.getHeight() != binding.scrollView.getScrollY()) {
                    binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
                if (focusIndex == 0) {
                    binding.etLoginUser.requestFocus();
                } else {
                    binding.etLoginPassword.requestFocus();
                }
            }
        });

        //返回
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //忘记密码
        binding.tvForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ForgetPwActivity.class);
                startActivity(intent);
            }
        });
        // Returning true consumes every touch on the scroll view, so the user cannot drag it and
        // it moves only through the fullScroll calls in the keyboard listener.
        binding.scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        binding.ivGoRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RegisterActivity.class);
                startActivity(intent);
            }
        });
        //密码
        binding.etLoginPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    // The Go action on the password keyboard submits exactly as the login button
                    // does; every other action returns false so the default editor handling still
                    // applies.
                    case EditorInfo.IME_ACTION_GO:
                        checkInputAndLogin();
                        return true;
                    default:
                        return false;

                }
            }
        });

        //账号
        binding.etLoginUser.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    // Next on the account field records the password field in focusIndex, so later
                    // keyboard callbacks keep the focus there instead of jumping back.
                    case EditorInfo.IME_ACTION_NEXT:
                        focusIndex = 1;
                        binding.etLoginPassword.requestFocus();
                        return true;
                    default:
                        return false;
                }

            }
        });

        //登录
        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkInputAndLogin();
            }
        });

        //账号
        binding.ivLoginCleanUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.etLoginUser.setText("");
            }
        });

        binding.ivLoginCleanPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.etLoginPassword.setText("");

            }
        });

        //显示密码
        binding.ivLoginShowPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any input type other than 144 switches the field to the visible-password
                // variation and the open-eye icon; 144 switches it back to masked text and the
                // closed-eye icon.
                if (binding.etLoginPassword.getInputType() != 144) {
                    binding.etLoginPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    binding.ivLoginShowPassword.setImageResource(R.mipmap.ic_login_password_show);
                } else {
                    binding.etLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.ivLoginShowPassword.setImageResource(R.mipmap.ic_login_password_hide);
                }
                // The cursor is put after the last character so that typing goes on at the end of
                // the text; an empty field is skipped.
                String pswStr = binding.etLoginPassword.getText().toString();
                if (!TextUtils.isEmpty(pswStr)) {
                    binding.etLoginPassword.setSelection(pswStr.length());
                }
            }
        });

        //电话号码输入框
        binding.etLoginUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the trimmed text for validation. The clear icon appears on the first
                // non-empty edit and hides once the field is empty; edits in between leave it
                // unchanged.
                phone = s.toString().trim();
                if (!TextUtils.isEmpty(s) && binding.ivLoginCleanUser.getVisibility() == View.GONE) {
                    binding.ivLoginCleanUser.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(s)) {
                    binding.ivLoginCleanUser.setVisibility(View.GONE);
                }
            }
        });

        // 密码输入框
        binding.etLoginPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Works the same way as the account watcher: the trimmed value is kept for
                // checkInputAndLogin, and the clear icon follows whether the field is empty.
                password = s.toString().trim();
                if (!TextUtils.isEmpty(s) && binding.ivLoginCleanPassword.getVisibility() == View.GONE) {
                    binding.ivLoginCleanPassword.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(s)) {
                    binding.ivLoginCleanPassword.setVisibility(View.GONE);
                }
            }
        });

        binding.etLoginUser.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the account field records it in focusIndex; returning false lets the
                // field still handle the touch and take focus normally.
                focusIndex = 0;
                return false;
            }
        });

        binding.etLoginPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the password field records it in focusIndex, and the touch is passed
                // on to the field as usual.
                focusIndex = 1;
                return false;
            }
        });

        //微信登录
        binding.ivWeixin.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                loginWithWeChat();

            }
        });
    }

    private void initView() {
        // The layout is set before binding, so that LoginBinding binds to the content view set
        // here.
        setContentLayout(R.layout.activity_login);
        setStatusBar(true);
        binding = LoginBinding.bind(getContentView());
        // The login button's background is built in code: a rectangle filled with the theme's main
        // button color, with a corner radius of 100.
        DrawableBuilder builder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        builder.setSolidColor(ThemeUtils.getAttrColor(R.attr.button_color_main, this));
        builder.setCornerRadius(100);
        builder.into(binding.btnLogin);
    }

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

    @Override
    protected void receiveEvent(EventMessage message) {
        // Code 55 finishes this screen; LoginNewActivity posts that code after its own successful
        // profile load.
        if (message.getCode() == 55) {
            finish();
        }
    }

    /**
     * The checks run in order and stop at the first failure, each with its own toast: empty phone,
     * a phone whose trimmed length is not exactly 11, then an empty password. For example, a
     * trimmed phone of 10 characters is rejected as malformed before the password is looked at.
     */
    private void checkInputAndLogin() {
        if (TextUtils.isEmpty(phone)) {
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

        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password)) {
            requestLogin();
        }
    }

    /**
     * 登录
     */
    public void requestLogin() {
        // This loading indicator is dismissed by a failure, error or unusable response in either
        // request, or by a successful profile load.
        app.showProgressDialog(mContext, "");
        // The request body carries phone and password as JSON; both listeners are attached before
        // execute sends the request.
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
                // The login response carries the token at data.token. When it is empty, the
                // loading indicator is dismissed and a toast is shown.
                String rongToken = response.optJSONObject("data").optString("token");
                // A non-empty token is stored on a user that holds only the token, and getUserInfo
                // then loads the full profile; the progress dialog stays open across both
                // requests.
                if (!TextUtils.isEmpty(rongToken)) {
                    UserModel model = new UserModel();
                    model.setAccessToken(rongToken);
                    app.setUser(model);
                    getUserInfo(rongToken);
                } else {
                    app.dismissProgressDialog();
                    ToastUtil.show("登录失败");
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

    /**
     * Loads the signed-in user's profile with an empty parameter map. mToken is not sent here; it
     * is only copied onto the parsed user.
     */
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
                // The profile is accepted only when it parses to a user with a non-empty nickname.
                // Otherwise the indicator is dismissed and a toast shown.
                UserModel mUser = app.gson.fromJson(response.optString("data"), new TypeToken<UserModel>() {
                }.getType());
                if (mUser != null && !TextUtils.isEmpty(mUser.getNickName())) {
                    // The login token is set on the parsed profile before that profile replaces
                    // the token-only user stored during login, so the stored user keeps the token.
                    mUser.setAccessToken(mToken);
                    app.setUser(mUser);
                    ToastUtil.show("登录成功");
                    EventBusUtil.post(new EventMessage(53));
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

    /**
     * 微信登录
     */
    public void loginWithWeChat() {
        // Returns early with a toast when no WeChat client is found. Otherwise an authorization
        // request with the user-info scope and a fixed state string goes to the WeChat client
        // through wxApi.
        if (!isWeChatInstalled(wxApi)) {
            ToastUtil.show("请安装微信");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "xitaotao_wx_login";
        wxApi.sendReq(req);
    }

    /**
     * 微信是否安装
     */
    public boolean isWeChatInstalled(IWXAPI mWeixinAvi) {
        // The SDK's own check runs first. If it reports no client, the installed package list is
        // scanned for the WeChat client's package name, compared without regard to case; a null
        // list counts as not installed.
        if (mWeixinAvi.isWXAppInstalled()) {
            return true;
        }
        PackageManager pManager = getPackageManager();
        List<PackageInfo> pInfo = pManager.getInstalledPackages(0);
        if (pInfo != null) {
            for (int i = 0; i < pInfo.size(); i++) {
                String pn = pInfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }
}
