/*
 * Gives an address list item's binding typed access to its address, name and time texts. The
 * constructor receives these together with the circular photo view in a fixed order, and instances
 * come from the subclass constructor because no bind method is declared here.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AddressItemBinding extends ViewDataBinding {
    public final TextView addressText;
    public final TextView nameText;
    public final TextView timeText;

    protected AddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView ivPhoto, TextView tvAddress, TextView tvName, TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressText = tvAddress;
        this.nameText = tvName;
        this.timeText = tvTime;
    }
}
