/*
 * Exposes typed references to the views of the account detail layout, so callers can reach the
 * back image, the cash-out and recharge buttons, their look texts and the price text without
 * looking them up. A subclass passes every view into the protected constructor. The static bind
 * methods attach a binding to a view that was already inflated from that layout.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvatro.xitatao.module.my.R;
import com.altavik.basecommon.widget.DrawableCenterTextView;

public abstract class AccountDetailBinding extends ViewDataBinding {
    public final ImageView backImage;
    public final DrawableCenterTextView cashOutButton;
    public final TextView cashOutLookText;
    public final TextView priceText;
    public final DrawableCenterTextView rechargeButton;
    public final TextView rechargeLookText;

    /**
     * Views are matched by position. Five parameters are TextView, so a swapped argument still
     * compiles, and the order must match the subclass call exactly.
     */
    protected AccountDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack, ImageView ivMark, RelativeLayout relativeLayout, DrawableCenterTextView tvCashout
        , TextView tvCashoutLook, TextView tvHint, TextView tvLockPrice, TextView tvPrice, DrawableCenterTextView tvRecharge
        , TextView tvRechargeLook
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = ivBack;
        this.cashOutButton = tvCashout;
        this.cashOutLookText = tvCashoutLook;
        this.priceText = tvPrice;
        this.rechargeButton = tvRecharge;
        this.rechargeLookText = tvRechargeLook;
    }

    /**
     * Uses the component last set through DataBindingUtil.setDefaultComponent.
     */
    public static AccountDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AccountDetailBinding bind(View view, Object component) {
        // Ties the binding to R.layout.my_activity_account_detail. The cast throws
        // ClassCastException if the view's layout binds to a different binding class.
        return (AccountDetailBinding)bind(component, view, R.layout.my_activity_account_detail);
    }
}
