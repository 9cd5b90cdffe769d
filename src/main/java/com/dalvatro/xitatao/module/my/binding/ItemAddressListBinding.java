/*
 * Keeps the six text views of one address row as public final fields, set once from the
 * constructor; no bind or inflate method is declared here.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

/**
 * Binding for my_item_address_list, one delivery address: name, mobile, default badge, tag,
 * address and the edit button.
 */
public abstract class ItemAddressListBinding extends ViewDataBinding {
    public final TextView tvName;
    public final TextView tvMobile;
    public final TextView tvDefault;
    public final TextView tvTag;
    public final TextView tvAddress;
    public final TextView editView;

    /**
     * Views arrive in alphabetical id order and are stored by role; only tvEdit is renamed, to
     * editView.
     */
    protected ItemAddressListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvAddress, TextView tvDefault, TextView tvEdit, TextView tvMobile,
        TextView tvName, TextView tvTag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.tvMobile = tvMobile;
        this.tvDefault = tvDefault;
        this.tvTag = tvTag;
        this.tvAddress = tvAddress;
        this.editView = tvEdit;
    }
}
