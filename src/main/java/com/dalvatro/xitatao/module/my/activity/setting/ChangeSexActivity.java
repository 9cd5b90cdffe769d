/*
 * Lets the user pick one of three sex options, shown as check images, starting from the stored
 * sex_id, and then submits the choice. The selection lives in selectedSex, where -1 means nothing
 * is chosen; that value dims the submit button and blocks submission. After a successful request
 * the code and its display label are written to the stored profile, event 33 is posted so the
 * profile page redraws, and the page closes.
 */
package com.dalvatro.xitatao.module.my.activity.setting;

import android.annotation.SuppressLint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.binding.ChangeSexBinding;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.common.model.UserModel;
import com.altavik.basecommon.event.EventBusUtil;
import com.altavik.basecommon.event.EventMessage;
import com.altavik.basecommon.utils.SafeClickListener;
import com.altavik.basecommon.utils.ToastUtil;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;
import com.altavik.basecommon.network.NetworkRequest;
import com.altavik.basecommon.url.BaseUrls;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 修改性别
 */
public class ChangeSexActivity extends BaseActivity {

    private ChangeSexBinding binding;

    private UserModel user;

    /**
     * Codes stored in sex_id. Male uses the literal "0", which has no constant.
     */
    public static String SEX_FEMALE = "1";
    public static String SEX_SECRET = "2";
    public static String SEX_UNSET = "-1";

    /**
     * Starts as SEX_UNSET and stays that way when the stored sex_id is empty.
     */
    private String selectedSex = "-1";         //选择的性别

    private void initData() {
        user = app.getUserModel();
        // A stored value other than 0, 1 or 2 is still copied into selectedSex, but no check image
        // changes. Because it is not -1, the button below also shows as enabled.
        if(!TextUtils.isEmpty(user.getSex_id())){
            selectedSex = user.getSex_id();
            if(selectedSex.equals("0")){
                binding.maleCheck.setImageResource(R.mipmap.check_press_red);
                binding.femaleCheck.setImageResource(R.mipmap.check_normal_red);
                binding.secretCheck.setImageResource(R.mipmap.check_normal_red);
            }else if(selectedSex.equals(SEX_FEMALE)){
                binding.femaleCheck.setImageResource(R.mipmap.check_press_red);
                binding.maleCheck.setImageResource(R.mipmap.check_normal_red);
                binding.secretCheck.setImageResource(R.mipmap.check_normal_red);
            }else if(selectedSex.equals(SEX_SECRET)){
                binding.secretCheck.setImageResource(R.mipmap.check_press_red);
                binding.maleCheck.setImageResource(R.mipmap.check_normal_red);
                binding.femaleCheck.setImageResource(R.mipmap.check_normal_red);
            }
        }
        // Only the unset code dims the button; any other stored or chosen value shows it at full
        // alpha.
        if(TextUtils.equals(selectedSex,SEX_UNSET)){
            binding.submitButton.setAlpha(0.4f);
        }else{
            binding.submitButton.setAlpha(1.0f);
        }
    }

    private void initListener() {
        // Each row handler marks its own check image as pressed and the other two as normal,
        // records its code and enables the button. The three handlers differ only in which row
        // they select.
        binding.maleRow.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View view) {
                super.onClick(view);
                binding.maleCheck.setImageResource(R.mipmap.check_press_red);
                binding.femaleCheck.setImageResource(R.mipmap.check_normal_red);
                binding.secretCheck.setImageResource(R.mipmap.check_normal_red);
                selectedSex = "0";
                binding.submitButton.setAlpha(1.0f);
            }
        });

        binding.femaleRow.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View view) {
                super.onClick(view);
                binding.femaleCheck.setImageResource(R.mipmap.check_press_red);
                binding.maleCheck.setImageResource(R.mipmap.check_normal_red);
                binding.secretCheck.setImageResource(R.mipmap.check_normal_red);
                selectedSex = SEX_FEMALE;
                binding.submitButton.setAlpha(1.0f);
            }
        });

        binding.secretRow.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View view) {
                super.onClick(view);
                binding.secretCheck.setImageResource(R.mipmap.check_press_red);
                binding.maleCheck.setImageResource(R.mipmap.check_normal_red);
                binding.femaleCheck.setImageResource(R.mipmap.check_normal_red);
                selectedSex = SEX_SECRET;
                binding.submitButton.setAlpha(1.0f);
            }
        });

        binding.submitButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View view) {
                super.onClick(view);
                // Blocks the unset state. selectedSex is never null because it is initialized and
                // only ever given non-null codes.
                if(selectedSex.equals(SEX_UNSET)){
                    ToastUtil.show("请选择性别");
                    return;
                }
                submitSex();
            }
        });
    }

    @SuppressLint("ResourceType")
    private void initView() {
        initTitleWithNormal("性别设置", false);
        setContentLayout(R.layout.my_activity_change_sex);
        binding = ChangeSexBinding.bind(getContentView());

        // Gives the button a rounded rectangle background in the bank button color, the same style
        // the nickname page uses.
        DrawableBuilder drawableBuilder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        drawableBuilder.setSolidColor(ContextCompat.getColor(this.mContext, R.color.bank_btn_noraml));
        drawableBuilder.setCornerRadius(24.0f);
        drawableBuilder.into(binding.submitButton);
    }

    @SuppressLint("ResourceType")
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

    /**
     * 提交性别
     */
    public void submitSex() {
        app.showProgressDialog(mContext,"");
        // Unlike the nickname page, this builds a NetworkRequest directly on the application
        // context rather than calling getNetWorkRequestInstance.
        NetworkRequest request = new NetworkRequest(getApplicationContext());
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", "b4d98ae1a5a143fbbc0ed179d9cb3c16");
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pageNo", "1");
        paramsMap.put("pageSize", "4");
        paramsMap.put("property", "groupName");
        paramsMap.put("direction", "DESC");
        params.put("page", paramsMap);
        request.postJson(BaseUrls.BASE_URL + "administer/query",params,"post");

        request.setResponseListener(new NetworkRequest.ResponseListener() {

            @Override
            public void onRequestFail(String msg, int result) {
                app.dismissProgressDialog();
            }

            @Override
            public void onRequestSuccess(JSONObject json) {
                Log.e("返回数据",json.toString());
                // The response body is only logged. Any success stores selectedSex and maps 0, 1
                // and 2 to the labels 男, 女 and 保密; any other code leaves the label unchanged.
                user.setSex_id(selectedSex);
                if(selectedSex.equals("0")){
                    user.setSex("男");
                }
                if(selectedSex.equals(SEX_FEMALE)){
                    user.setSex("女");
                }
                if(selectedSex.equals(SEX_SECRET)){
                    user.setSex("保密");
                }
                app.setUser(user);
                // Event 33 makes the profile page reload user and redraw its rows.
                EventBusUtil.post(new EventMessage(33));
                finish();
                app.dismissProgressDialog();
            }
        });
        // On fail or error only the dialog is dismissed; the page stays open with the selection
        // kept.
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
