/*
 * Sets a new payment password for the account identified by the checkCode and phone extras of the
 * starting Intent. getData reads them before initContent, which here builds the screen and
 * attaches listeners directly, with no separate initView or initData. Watchers copy the two
 * trimmed fields into newPassword and confirmPassword and fade the save button until they match.
 * The save click requires a matching 6-character password and then calls submitNewPayPassword.
 * That method sends checkCode, phone and the password to modifyPayUrl, then on success opens
 * AccountSafeActivity and finishes.
 */
package com.dalvatro.xitatao.module.my.activity.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.dalvatro.xitatao.module.my.MyApiUrls;
import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.binding.SetPayPwBinding;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.event.EventBusUtil;
import com.altavik.basecommon.event.EventMessage;
import com.altavik.basecommon.utils.SafeClickListener;
import com.altavik.basecommon.utils.ToastUtil;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;
import com.altavik.basecommon.network.NetworkRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SetPayPwActivity extends BaseActivity {
    private SetPayPwBinding binding;
    /**
     * checkCode and phone are null if their extras are missing. newPassword and confirmPassword
     * hold trimmed field text and stay null until the first edit.
     */
    private String checkCode, phone, newPassword, confirmPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras must be read before initContent attaches the save listener that eventually
        // sends them.
        getData();
        initContent();
    }

    private void getData() {
        Intent intent = getIntent();
        checkCode = intent.getStringExtra("checkCode");
        phone = intent.getStringExtra("phone");
    }

    @Override
    protected void onSaveState(Bundle bundle) {

    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    private void initListener() {
        binding.newPwEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The opacity check does not test the 6-character rule. Two matching 4-character
                // entries therefore show a full-opacity button, and tapping it still ends in the
                // length toast.
                newPassword = s.toString().trim();
                if (!TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(confirmPassword) && newPassword.length() == confirmPassword.length() && TextUtils.equals(newPassword, confirmPassword)) {
                    binding.saveButton.setAlpha(1f);
                } else {
                    binding.saveButton.setAlpha(0.4f);
                }
            }
        });
        binding.confirmPwEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                confirmPassword = s.toString().trim();
                if (!TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(confirmPassword) && newPassword.length() == confirmPassword.length() && TextUtils.equals(newPassword, confirmPassword)) {
                    binding.saveButton.setAlpha(1f);
                } else {
                    binding.saveButton.setAlpha(0.4f);
                }
            }
        });
        binding.saveButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                // Checks run in order: new password present, exactly 6 characters after trimming,
                // confirmation present, then equality. Only the first failure is shown.
                if (TextUtils.isEmpty(newPassword)) {
                    ToastUtil.show("请输入新密码");
                } else if (newPassword.length() != 6) {
                    ToastUtil.show("请输入6位支付密码");
                } else if (TextUtils.isEmpty(confirmPassword)) {
                    ToastUtil.show("请确认新密码");
                } else if (!TextUtils.equals(newPassword, confirmPassword) || newPassword.length() != confirmPassword.length()) {
                    ToastUtil.show("请保持两次输入密码一致");
                } else {
                    submitNewPayPassword();
                }
            }
        });
    }

    @SuppressLint("ResourceType")
    @Override
    protected void initContent() {
        initTitleWithNormal("修改支付密码", false);
        setContentLayout(R.layout.my_activity_set_pay_pw);
        // binding is assigned before initListener, which dereferences it.
        binding = SetPayPwBinding.bind(getContentView());
        // The button starts faded because both passwords are empty.
        binding.saveButton.setAlpha(0.4f);
        DrawableBuilder saveBuilder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        saveBuilder.setSolidColor(ContextCompat.getColor(mContext, R.color.bank_btn_noraml));
        saveBuilder.setCornerRadius(24);
        saveBuilder.into(binding.saveButton);
        initListener();
    }


    public void submitNewPayPassword() {
        app.showProgressDialog(mContext, "");
        NetworkRequest request = new NetworkRequest(getApplicationContext());
        Map<String, Object> map = new HashMap<>();
        map.put("checkCode", checkCode);
        // At this point confirmPassword equals newPassword and is 6 characters long.
        map.put("password", confirmPassword);
        map.put("phone", phone);
        request.postJson(MyApiUrls.modifyPayUrl, map, "put");
        request.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestFail(String msg, int statusCode) {
                app.dismissProgressDialog();
            }

            @Override
            public void onRequestSuccess(JSONObject jsonObject) {
                // On success, the screen posts EventMessage(39), opens AccountSafeActivity and
                // finishes. Failure and error only close the dialog, which leaves the fields
                // filled for a retry.
                app.dismissProgressDialog();
                ToastUtil.show("修改成功");
                EventBusUtil.post(new EventMessage(39));
                Intent intent = new Intent(mContext, AccountSafeActivity.class);
                startActivity(intent);
                finish();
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
}
