package com.dalvatro.xitatao.module.my.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import de.hdodenhof.circleimageview.CircleImageView;

import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.widget.MySettingView;

/**
 * Binding for my_fragment_my, the My tab: avatar, nickname (nameText) and level; the assets
 * card (menuLayout) with balance, tao-tickets (couponText) and points; the orders
 * (passwordSetting), transfers (addressSetting) and self-pickup (bankSetting) menus; the list of
 * the other entries.
 */
public abstract class MyFragmentBinding extends ViewDataBinding {
    public final SmartRefreshLayout refreshLayout;
    public final CircleImageView avatarImage;
    public final TextView nameText;
    public final TextView levelText;
    public final LinearLayout menuLayout;
    public final TextView balanceText;
    public final TextView couponText;
    public final TextView pointText;
    public final MySettingView passwordSetting;
    public final MySettingView addressSetting;
    public final MySettingView bankSetting;
    public final RecyclerView recyclerView;

    protected MyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView ivAvatar, LinearLayout llAssets, MySettingView msvMention,
        MySettingView msvOrder, MySettingView msvZhuan, SmartRefreshLayout refresh,
        RecyclerView rvMine, TextView tvBalance, TextView tvLevel, TextView tvNickName,
        TextView tvPoints, TextView tvTaoticket
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refresh;
        this.avatarImage = ivAvatar;
        this.nameText = tvNickName;
        this.levelText = tvLevel;
        this.menuLayout = llAssets;
        this.balanceText = tvBalance;
        this.couponText = tvTaoticket;
        this.pointText = tvPoints;
        this.passwordSetting = msvOrder;
        this.addressSetting = msvZhuan;
        this.bankSetting = msvMention;
        this.recyclerView = rvMine;
    }

    /**
     * The view must be the root of a my_fragment_my layout. Uses the default binding component.
     */
    public static MyFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyFragmentBinding bind(View view, Object component) {
        return (MyFragmentBinding)bind(component, view, R.layout.my_fragment_my);
    }
}
