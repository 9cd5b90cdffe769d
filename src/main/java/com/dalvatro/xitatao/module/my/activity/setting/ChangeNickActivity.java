/*
 * Edits the nickname. The input is prefilled from the stored profile, and every edit updates the
 * trimmed nickName and dims the save button while it is empty. Save checks the value and sends it
 * with a PUT request. On success the profile is updated locally, event 33 is posted so the profile
 * page redraws, and the page closes.
 */
package com.dalvatro.xitatao.module.my.activity.setting;

import android.annotation.SuppressLint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.dalvatro.xitatao.module.my.MyApiUrls;
import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.binding.ChangeNickBinding;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.common.model.UserModel;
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

/**
 * 修改昵称
 */
public class ChangeNickActivity extends BaseActivity {

    private ChangeNickBinding binding;
    private UserModel user;



    /**
     * Trimmed current input. It stays null until a stored name is loaded or the user types.
     */
    private String nickName;

    /**
     * 初始化数据
     */
    private void initData() {
        // An empty stored name leaves nickName null and keeps the button at the 0.4 alpha set in
        // initView.
        user = app.getUserModel();
        if (!TextUtils.isEmpty(user.getNickName())) {
            nickName = user.getNickName();
            binding.nickInput.setText(user.getNickName());
            binding.tvSave.setAlpha(1.0f);
        }

    }

    /**
     * 初始化监听
     */
    private void initListener() {
        binding.nickInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("ResourceType")
            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means input made only of whitespace counts as empty.
                nickName = s.toString().trim();
                if(TextUtils.isEmpty(nickName)){
                    binding.tvSave.setAlpha(0.4f);
                }else{
                    binding.tvSave.setAlpha(1.0f);
                }

            }
        });

        binding.tvSave.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View view) {
                super.onClick(view);
                // Empty input is rejected first, then anything shorter than 2 characters. For
                // example, "a" shows the 2-10 hint and nothing is sent.
                if (TextUtils.isEmpty(nickName)) {
                    ToastUtil.show("请输入昵称");
                    return;
                }
                if (nickName.length() < 2) {
                    ToastUtil.show("请输入2-10个字符的昵称");
                    return;
                }

                submitNickName();
            }
        });

    }

    @SuppressLint("ResourceType")
    private void initView() {
        initTitleWithNormal("修改昵称", false);
        setContentLayout(R.layout.my_activity_change_nick);
        binding = ChangeNickBinding.bind(getContentView());

        // Alpha only marks the button as disabled; it stays clickable, and the click handler does
        // the checks.
        binding.tvSave.setAlpha(0.4f);
        DrawableBuilder drawableBuilder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        drawableBuilder.setSolidColor(ContextCompat.getColor(this.mContext, R.color.bank_btn_noraml));
        drawableBuilder.setCornerRadius(24.0f);
        drawableBuilder.into(binding.tvSave);

    }

    @SuppressLint("ResourceType")
    @Override
    protected void initContent() {
        // initView must run first because initData and initListener both use binding.
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initContent();
    }

    /**
     * 提交昵称
     */
    public void submitNickName() {
        app.showProgressDialog(mContext,"");

        NetworkRequest request = getNetWorkRequestInstance();

        Map<String, Object> params = new HashMap<>();

        // The server field is named userName.
        params.put("userName", nickName);


        request.postJson(MyApiUrls.usernameSetUrl, params, "put");

        request.setResponseListener(new NetworkRequest.ResponseListener() {

            @Override
            public void onRequestFail(String msg, int result) {
                app.dismissProgressDialog();
            }

            @Override
            public void onRequestSuccess(JSONObject json) {
                ToastUtil.show("昵称修改成功");
                // Local state changes only after the server reports success. On fail or error the
                // dialog closes and the page stays open with the input kept.
                user.setNickName(nickName);
                app.setUser(user);
                EventBusUtil.post(new EventMessage(33));
                app.dismissProgressDialog();
                finish();
            }
        });
        request.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String e) {
                app.dismissProgressDialog();

            }
        });
        request.execute();
    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

}
