/*
 * Shows one bank card's detail: a recoloured title bar, a card panel painted with the gradient
 * that BankInfo gives for the code "CMB", and an action button that opens a PasswordInputPopup.
 * When the popup reports a finished entry the screen shows a payment-success toast and closes the
 * popup; cancelling just closes it. initTitleBar also inflates the content and creates the
 * binding, so it runs before initListener in initContent.
 */
package com.dalvatro.xitatao.module.my.activity.bank;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.binding.BankDetailBinding;
import com.dalvatro.xitatao.module.my.widget.PasswordCallback;
import com.dalvatro.xitatao.module.my.widget.PasswordInputPopup;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.widget.CustomToolbar;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.utils.ToastUtil;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;

/**
 * 银行卡
 */
public class BankDetailActivity extends BaseActivity {
    /**
     * Bound in initTitleBar right after setContentLayout; initListener relies on it being set.
     */
    private BankDetailBinding binding;

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @SuppressLint("ResourceType")
    private void initTitleBar() {
        // The title bar takes the chat-title background colour, gets it reapplied on the toolbar
        // itself, swaps in the default back icon and uses the content background colour for the
        // centre text; the bottom divider is hidden.
        initTitleWithNormal("我的银行卡", ThemeUtils.getAttrColor(R.attr.im_group_chat_choose_title_bg, mContext));
        toolbarTitle.setBackgroundColor(ThemeUtils.getAttrColor(R.attr.im_group_chat_choose_title_bg, mContext));
        toolbarTitle.setVisibility(toolbarTitle.getImageView(CustomToolbar.LEFT), R.mipmap.bc_icon_back_default);
        toolbarTitle.getTextView(CustomToolbar.CENTER).setTextColor(ThemeUtils.getAttrColor(R.attr.content_background_color, mContext));
        bottom_line.setVisibility(View.GONE);

        // The binding can only be created after setContentLayout, since bind reads getContentView.
        setContentLayout(R.layout.my_activity_bank_detail);
        binding = BankDetailBinding.bind(getContentView());

        // Pressed and normal fills for the action button come from fixed colour resources rather
        // than theme attributes; both share the same stroke and pill radius.
        DrawableBuilder d1 = DrawableFactory.create(GradientDrawable.RECTANGLE);
        d1.setStroke(1, ThemeUtils.getAttrColor(R.attr.content_background_color, this));
        d1.setSolidColor(ContextCompat.getColor(mContext, R.color.bank_btn_press));
        d1.setCornerRadius(100f);
        Drawable dd1 = d1.build();
        DrawableBuilder d2 = DrawableFactory.create(GradientDrawable.RECTANGLE);
        d2.setStroke(1, ThemeUtils.getAttrColor(R.attr.content_background_color, this));
        d2.setSolidColor(ContextCompat.getColor(mContext, R.color.bank_btn_noraml));
        d2.setCornerRadius(100f);
        Drawable dd2 = d2.build();
        DrawableFactory.selector(dd1, dd2).into(binding.actionButton);

        DrawableBuilder builder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        // The panel colours are looked up by bank code, the same BankInfo lookup the card rows in
        // MyBankActivity use, here with a literal code rather than a passed value.
        builder.setGradientColors(BankInfo.getStartColor("CMB"), BankInfo.getEndColor("CMB"));
        builder.setSolidColor(ThemeUtils.getAttrColor(R.attr.transparent_color, mContext));
        builder.setCornerRadius(3f);
        builder.into(binding.detailLayout);
    }

    private void initListener() {
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Held final so both callbacks can dismiss it; the popup opens anchored below the
                // toolbar.
                final PasswordInputPopup popup = new PasswordInputPopup(BankDetailActivity.this);
                popup.showAsDropDown(toolbarTitle);
                popup.setFinishListener(new PasswordCallback() {
                    @Override
                    public void onFinish(String psd) {
                        ToastUtil.show("支付成功");
                        popup.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        popup.dismiss();
                    }
                });
            }
        });
    }

    @Override
    protected void initContent() {
        initTitleBar();
        initData();
        initListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent();
    }

    private void initData() {

    }
}
