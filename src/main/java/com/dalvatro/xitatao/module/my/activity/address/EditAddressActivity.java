/*
 * Form screen that creates a delivery address, or edits or deletes an existing one. If the intent
 * carries an AddressListBean under "data", that bean is edited in place and the toolbar gains a
 * delete action; otherwise a blank bean is filled in and sent as a new address. getData must run
 * before initContent, because initView picks the title from isNewAddress and initData fills the
 * fields from address. Saving checks the required fields, copies the form into address, and posts
 * it to the save or update URL. A successful save, update or delete posts an EventMessage with the
 * bean and closes the screen. A failure only dismisses the progress dialog.
 */
package com.dalvatro.xitatao.module.my.activity.address;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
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
import com.dalvatro.xitatao.module.my.bean.AddressListBean;
import com.dalvatro.xitatao.module.my.binding.ActivityEditAddressBinding;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.event.EventMessage;
import com.altavik.basecommon.event.EventBusUtil;
import com.altavik.basecommon.network.NetworkRequest;
import com.altavik.basecommon.utils.SafeClickListener;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.utils.ToastUtil;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;
import com.altavik.basecommon.widget.CustomToolbar;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EditAddressActivity extends BaseActivity {
    private ActivityEditAddressBinding binding;
    /**
     * The bean being edited. It starts blank and is replaced by the intent's bean in edit mode.
     * The save click copies the form into it before any request is sent.
     */
    private AddressListBean address = new AddressListBean();
    /**
     * State of the default-address check. tvDefault toggles it, and it is copied into address only
     * when the user saves.
     */
    private boolean defaultAddress;
    private JDCityPicker cityPicker;
    /**
     * Comma-joined province, city and district ids from the picker, or the bean's stored city id.
     * It stays empty until one of these sets it.
     */
    private String cityCode = "";
    /**
     * Decides the title, whether the toolbar has a delete action, and whether save calls
     * addAddress or updateAddress.
     */
    private boolean isNewAddress = true;

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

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
        getData();
        initContent();
    }

    private void getData() {
        // Present only when the screen is opened from an address row's edit button.
        AddressListBean info = getIntent().getParcelableExtra("data");
        if (info != null) {
            address = info;
            // An empty city id leaves cityCode at its empty default.
            if (!TextUtils.isEmpty(address.getCityID()))
                cityCode = address.getCityID();
            isNewAddress = false;
        }
    }

    private void initData() {
        cityPicker = new JDCityPicker();
        // The picker has to exist before initListener, which registers its selection callback on
        // it.
        cityPicker.init(mContext);
        // Each field is set only when the bean has a value, so a new address keeps the layout's
        // initial text.
        if (!TextUtils.isEmpty(address.getName())) {
            binding.etName.setText(address.getName());
        }
        if (!TextUtils.isEmpty(address.getMobile())) {
            binding.etMobile.setText(address.getMobile());
        }
        if (!TextUtils.isEmpty(address.getCityName())) {
            binding.tvCity.setText(address.getCityName());
        }
        if (!TextUtils.isEmpty(address.getAddress())) {
            binding.etDetail.setText(address.getAddress());
        }
        if (!TextUtils.isEmpty(address.getTag())) {
            binding.etTag.setText(address.getTag());
        }
        // The local flag starts from the bean's value, and the check icon is drawn to match it.
        defaultAddress = address.isDefaultAddress();
        if (address.isDefaultAddress()) {
            setDrawableLeft(R.mipmap.check_press_red,binding.tvDefault);
        }else{
            setDrawableLeft(R.mipmap.check_normal_red,binding.tvDefault);
        }
    }

    private void initListener() {
        binding.cityLayout.setOnClickListener(new SafeClickListener() {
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
                // Once a region is picked, the text switches to the theme's body font color.
                binding.tvCity.setTextColor(ThemeUtils.getAttrColor(R.attr.body_font_color,mContext));
                binding.tvCity.setText(province.getName() + " " + city.getName() + " " + district.getName());
                // For example, ids 1, 2 and 3 give cityCode "1,2,3", while the text shown joins
                // the three names with spaces.
                cityCode = province.getId() + "," + city.getId() + "," + district.getId();
            }
            @Override
            public void onCancel() {

            }
        });
        binding.btnSave.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                String name = binding.etName.getText().toString().trim();
                String phone = binding.etMobile.getText().toString().trim();
                String city = binding.tvCity.getText().toString().trim();
                String detail = binding.etDetail.getText().toString().trim();
                String tag = binding.etTag.getText().toString().trim();
                // Checks run in order and stop at the first empty field, showing that field's
                // prompt. The tag is the only optional input.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.show("请输入收货人姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show("请输入收货人手机号码");
                    return;
                }
                if (TextUtils.isEmpty(city)) {
                    ToastUtil.show("请选择所在区");
                    return;
                }
                if (TextUtils.isEmpty(detail)) {
                    ToastUtil.show("请填写详细地址");
                    return;
                }
                address.setName(name);
                address.setMobile(phone);
                // The region is stored twice: cityCode as the city id and the displayed text as
                // the city name.
                address.setCityID(cityCode);
                address.setCityName(city);
                address.setAddress(detail);
                // An empty tag field leaves the bean's existing tag as it is.
                if (!TextUtils.isEmpty(tag))
                    address.setTag(tag);
                address.setDefaultAddress(defaultAddress);
                if (isNewAddress) {
                    addAddress();
                } else {
                    updateAddress();
                }
            }
        });
        binding.tvDefault.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                // Each tap flips the flag and swaps the check icon. The bean is not changed until
                // save.
                if (defaultAddress) {
                    defaultAddress = false;
                    setDrawableLeft(R.mipmap.check_normal_red,binding.tvDefault);
                } else {
                    defaultAddress = true;
                    setDrawableLeft(R.mipmap.check_press_red,binding.tvDefault);
                }
            }
        });
    }

    @SuppressLint("ResourceType")
    private void initView() {
        // Edit mode adds a right-hand toolbar action that calls deleteAddress. Its left action
        // just closes the screen.
        if (isNewAddress) {
            initTitleWithNormal("新建收货地址", false);
        } else {
            initTitleWithRight("编辑收货地址", "删除", new CustomToolbar.OnClickCustomToolbarListener() {
                @Override
                public void onClickLeft() {
                    finish();
                }

                @Override
                public void onClickRight() {
                    deleteAddress();
                }
            }, false);
        }
        // binding exists only after this line, so initData and initListener must run after
        // initView.
        setContentLayout(R.layout.my_activity_edit_address);
        binding = ActivityEditAddressBinding.bind(getContentView());
        DrawableBuilder pressBuilder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        pressBuilder.setSolidColor(ContextCompat.getColor(mContext, R.color.bank_btn_press));
        Drawable pressDrawable = pressBuilder.build();
        DrawableBuilder normalBuilder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        normalBuilder.setSolidColor(ContextCompat.getColor(mContext, R.color.bank_btn_noraml));
        DrawableFactory.selector(pressDrawable, normalBuilder.build()).into(binding.btnSave);
    }

    /**
     * 添加地址
     */
    public void addAddress() {
        // Bean fields go out under different keys: mobile as phone, city name as address, city id
        // as addressCode, street as addressDetails, and tag as addressLabel. The label key is left
        // out when the tag is empty.
        app.showProgressDialog(mContext, "");
        NetworkRequest networkRequest = getNetWorkRequestInstance();
        Map<String, Object> params = new HashMap<>();
        params.put("name", address.getName());
        params.put("phone", address.getMobile());
        params.put("address", address.getCityName());
        params.put("addressCode", address.getCityID());
        params.put("addressDetails", address.getAddress());
        params.put("defaultAddress", address.isDefaultAddress());
        if (!TextUtils.isEmpty(address.getTag())) {
            params.put("addressLabel", address.getTag());
        }
        networkRequest.postJson(MyApiUrls.addressSaveUrl, params, "post");
        networkRequest.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestSuccess(JSONObject responseObject) {
                ToastUtil.show("添加地址成功");
                // The save click calls this only when isNewAddress is true, so code 35 is what
                // gets posted. The manage screen reloads on either code.
                if (isNewAddress) {
                    EventBusUtil.post(new EventMessage(35, address));
                } else {
                    EventBusUtil.post(new EventMessage(34, address));
                }
                finish();
                app.dismissProgressDialog();
            }

            @Override
            public void onRequestFail(String errorMsg, int errorCode) {
                // On failure the form stays open with its input, so the user can save again.
                app.dismissProgressDialog();
            }
        });
        networkRequest.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String error) {
                app.dismissProgressDialog();
            }
        });
        networkRequest.execute();
    }

    /**
     * 删除地址
     */
    public void deleteAddress() {
        app.showProgressDialog(mContext, "");
        NetworkRequest networkRequest = getNetWorkRequestInstance();
        Map<String, Object> params = new HashMap<>();
        // Only the id of the bean passed in the intent is sent.
        params.put("id", address.getId());
        networkRequest.postJson(MyApiUrls.addressDeleteUrl, params, "post");
        networkRequest.setResponseListener(new NetworkRequest.ResponseListener() {

            @Override
            public void onRequestSuccess(JSONObject responseObject) {
                ToastUtil.show("删除地址成功");
                // Code 38 makes the manage screen reload its list.
                EventBusUtil.post(new EventMessage(38, address));
                finish();
                app.dismissProgressDialog();
            }

            @Override
            public void onRequestFail(String errorMsg, int errorCode) {
                app.dismissProgressDialog();
            }
        });
        networkRequest.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String error) {
                app.dismissProgressDialog();
            }
        });
        networkRequest.execute();
    }

    /**
     * 编辑地址
     */
    public void updateAddress() {
        app.showProgressDialog(mContext, "");
        NetworkRequest networkRequest = getNetWorkRequestInstance();
        Map<String, Object> params = new HashMap<>();
        // Sends the same fields as addAddress plus the bean's id, to the update URL, with the
        // method argument "put" instead of "post".
        params.put("id", address.getId());
        params.put("name", address.getName());
        params.put("phone", address.getMobile());
        params.put("address", address.getCityName());
        params.put("addressCode", address.getCityID());
        params.put("addressDetails", address.getAddress());
        params.put("defaultAddress", address.isDefaultAddress());
        if (!TextUtils.isEmpty(address.getTag())) {
            params.put("addressLabel", address.getTag());
        }
        networkRequest.postJson(MyApiUrls.addressUpdateUrl, params, "put");
        networkRequest.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestSuccess(JSONObject responseObject) {
                ToastUtil.show("编辑地址成功");
                // The save click reaches this only in edit mode, where isNewAddress is false, so
                // code 34 is posted.
                if (isNewAddress) {
                    EventBusUtil.post(new EventMessage(35, address));
                } else {
                    EventBusUtil.post(new EventMessage(34, address));
                }
                finish();
                app.dismissProgressDialog();
            }

            @Override
            public void onRequestFail(String errorMsg, int errorCode) {
                app.dismissProgressDialog();
            }
        });
        networkRequest.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String error) {
                app.dismissProgressDialog();
            }
        });
        networkRequest.execute();
    }
}
