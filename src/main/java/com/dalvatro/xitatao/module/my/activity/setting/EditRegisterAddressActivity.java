/*
 * Lets the user pick a province, city and district in a city picker and saves that choice to the
 * server as the registration address. initContent builds the view, then creates the picker, then
 * wires the listeners. A picker selection fills nameText and the addressCode and addressName
 * fields that submit sends. The save button submits only once nameText holds text. On success the
 * screen posts event code 39 and closes; on failure it stays open so the user can retry.
 */
package com.dalvatro.xitatao.module.my.activity.setting;

import android.annotation.SuppressLint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.dalvatro.xitatao.module.my.MyApiUrls;
import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.binding.AddressEditBinding;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.event.EventBusUtil;
import com.altavik.basecommon.event.EventMessage;
import com.altavik.basecommon.network.NetworkRequest;
import com.altavik.basecommon.utils.SafeClickListener;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.utils.ToastUtil;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;
import com.altavik.basecommon.util.drawable.DrawableFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * @Desc 注册地址
 */
public class EditRegisterAddressActivity extends BaseActivity {

    /**
     * Both fields stay null until the picker reports a selection. They are written together in
     * onSelected and read only by submit.
     */
    private String addressCode;//注册地代码
    private String addressName;//注册地名称

    private JDCityPicker cityPicker;
    private AddressEditBinding binding;

    /**
     * This must run after initView and before initListener, because initListener calls
     * cityPicker.setOnCityItemClickListener with no null check.
     */
    private void initData() {
        cityPicker = new JDCityPicker();
        cityPicker.init(mContext);
    }

    private void initListener() {
        binding.selectLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                if (cityPicker != null)
                    cityPicker.showCityPicker();
            }
        });

        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Switching nameText to the theme's body_font_color and raising the save button to
                // full alpha marks the form as filled. The alpha change is only visual; the save
                // handler checks nameText itself.
                binding.nameText.setTextColor(ThemeUtils.getAttrColor(R.attr.body_font_color, mContext));
                binding.nameText.setText(province.getName() + " " + city.getName() + " " + district.getName());
                binding.saveButton.setAlpha(1);

                // The ids are joined with commas and the names with spaces. For example, province
                // id 1, city id 2 and district id 3 give addressCode "1,2,3".
                addressCode = province.getId() + "," + city.getId() + "," + district.getId();
                addressName = province.getName() + " " + city.getName() + " " + district.getName();
            }

            @Override
            public void onCancel() {
            }
        });

        binding.saveButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);

                // The check reads the text shown in nameText, not the fields. Until onSelected has
                // filled nameText, pressing save shows a toast and sends nothing.
                if (TextUtils.isEmpty(binding.nameText.getText().toString())) {
                    ToastUtil.show("\u8bf7\u9009\u62e9\u6ce8\u518c\u5730");
                } else {
                    submit();
                }
            }
        });
    }

    /**
     * Dims the save button to 0.4 alpha until a place is picked, and gives it a filled
     * rounded-rectangle background with a 24 corner radius.
     */
    @SuppressLint("ResourceType")
    private void initView() {
        //设置标题
        initTitleWithNormal("\u6ce8\u518c\u5730\u586b\u5199", false);

        // 添加布局
        setContentLayout(R.layout.my_activity_edit_register_address);
        // binding must be assigned here, before initData and initListener, since both reach views
        // through it.
        binding = AddressEditBinding.bind(getContentView());

        binding.saveButton.setAlpha(0.4f);

        DrawableBuilder builder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        builder.setSolidColor(ContextCompat.getColor(mContext, R.color.bank_btn_noraml));
        builder.setCornerRadius(24f);
        builder.into(binding.saveButton);
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent();
    }

    @Override
    protected void initContent() {
        initView();
        initData();
        initListener();
    }

    /**
     * Shows a progress dialog and sends addressCode and addressName as a JSON body to placeSetUrl,
     * passing "put" as the method argument. The listeners are attached after postJson but before
     * execute, so they are in place when the request runs. Each of the three callbacks dismisses
     * the dialog.
     */
    public void submit() {
        app.showProgressDialog(mContext, "");
        NetworkRequest mRequest = new NetworkRequest(getApplicationContext());
        Map<String, Object> params = new HashMap<>();
        params.put("addressCode", addressCode);
        params.put("addressName", addressName);
        mRequest.postJson(MyApiUrls.placeSetUrl, params,
                "put");
        mRequest.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestSuccess(JSONObject result) {
                ToastUtil.show("\u8bbe\u7f6e\u6ce8\u518c\u5730\u6210\u529f");

                // Notifies event-bus subscribers with code 39 before the screen finishes.
                EventBusUtil.post(new EventMessage(39));
                app.dismissProgressDialog();
                finish();
            }

            @Override
            public void onRequestFail(String msg, int errorCode) {
                app.dismissProgressDialog();
            }
        });
        mRequest.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String error) {
                app.dismissProgressDialog();
            }
        });
        mRequest.execute();
    }

}
