package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvatro.xitatao.module.my.R;

/**
 * Base binding for my_activity_edit_address, the delivery-address form. tvCity is the chosen
 * region (et_city; tv_city is its label), etDetail the street (et_address), etTag the tag
 * (et_mark) and tvDefault the default toggle. The labels are passed in but not kept.
 */
public abstract class ActivityEditAddressBinding extends ViewDataBinding {
    public final Button btnSave;
    public final EditText etDetail;
    public final TextView tvCity;
    public final EditText etTag;
    public final EditText etMobile;
    public final EditText etName;
    public final RelativeLayout cityLayout;
    public final TextView tvDefault;

    protected ActivityEditAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnSave, EditText etAddress, TextView etCity, EditText etMark, EditText etMobile, EditText etName, ImageView ivArrow, LinearLayout llTop, RelativeLayout rlSelectCity, TextView tvAddress, TextView tvCity, TextView tvDeafaut, TextView tvMark, TextView tvMobile, TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.etDetail = etAddress;
        this.tvCity = etCity;
        this.etTag = etMark;
        this.etMobile = etMobile;
        this.etName = etName;
        this.cityLayout = rlSelectCity;
        this.tvDefault = tvDeafaut;
    }

    /**
     * The view must be the root of a my_activity_edit_address layout. Uses the default binding component.
     */
    public static ActivityEditAddressBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditAddressBinding bind(View view, Object component) {
        return (ActivityEditAddressBinding)bind(component, view, R.layout.my_activity_edit_address);
    }
}
