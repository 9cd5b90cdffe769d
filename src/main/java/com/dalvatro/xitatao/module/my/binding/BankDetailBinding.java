/*
 * Base binding for the bank detail layout, built by a subclass that supplies fifteen views in a
 * fixed order. Of those, only the action button and the detail RelativeLayout are kept as public
 * fields. The static bind methods attach to an existing my_activity_bank_detail view, with the
 * default component unless one is given.
 */
package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvatro.xitatao.module.my.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class BankDetailBinding extends ViewDataBinding {
    public final Button actionButton;
    public final RelativeLayout detailLayout;

    /**
     * A subclass passes the views by position, so swapping two of the same type, such as rlDetail
     * and rlFeeHint, would still compile but expose the wrong layout as detailLayout.
     */
    protected BankDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                Button btnAction,
                                ImageView ivStatus,
                                CircleImageView ivAvatar,
                                ImageView ivFee,
                                ImageView ivMention,
                                RelativeLayout rlDetail,
                                RelativeLayout rlFeeHint,
                                RelativeLayout rlMention,
                                TextView tvBankName,
                                TextView tvCardNum,
                                TextView tvFeeType,
                                TextView tvMentionMoney,
                                TextView tvMentionTime,
                                TextView tvMentionType,
                                TextView tvTradeFee) {
        super(_bindingComponent, _root, _localFieldCount);

        this.actionButton = btnAction;
        this.detailLayout = rlDetail;
    }

    public static BankDetailBinding bind(View view) {
        // Whatever getDefaultComponent returns, including null when none was set, is handed to the
        // two-argument form unchanged.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BankDetailBinding bind(View view, Object bindingComponent) {
        return (BankDetailBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.my_activity_bank_detail);
    }
}
