package com.dalvatro.xitatao.module.my.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base binding for my_item_bank_list, one bank card: its coloured card, the bank's round logo,
 * name and masked number. The watermark icon and the card type are passed in but not kept.
 */
public abstract class BankItemBinding extends ViewDataBinding {
    public final CircleImageView bankLogo;
    public final RelativeLayout cardLayout;
    public final TextView nameText;
    public final TextView numText;

    protected BankItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon, CircleImageView ivPhoto, RelativeLayout rlBg, TextView tvName, TextView tvNum, TextView tvType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bankLogo = ivPhoto;
        this.cardLayout = rlBg;
        this.nameText = tvName;
        this.numText = tvNum;
    }
}
