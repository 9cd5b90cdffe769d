package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvatro.xitatao.module.my.R;

/**
 * Binding for my_activity_qrcode: back button, the invitation QR code and the mobile number.
 */
public abstract class MyQrcodeBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final ImageView qrcodeImage;
    public final TextView mobileText;

    protected MyQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack, ImageView ivQrcode, TextView tvMobile
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = ivBack;
        this.qrcodeImage = ivQrcode;
        this.mobileText = tvMobile;
    }

    /**
     * The view must be the root of a my_activity_qrcode layout. Uses the default binding component.
     */
    public static MyQrcodeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyQrcodeBinding bind(View view, Object component) {
        return (MyQrcodeBinding)bind(component, view, R.layout.my_activity_qrcode);
    }
}
