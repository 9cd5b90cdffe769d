/*
 * Shows the result page after a card is added: onCreate reads the "name" intent extra, then
 * initContent lays out the result screen and gives its confirm button an outlined pill selector.
 */
package com.dalvatro.xitatao.module.my.activity.bank;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.binding.BankResultBinding;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;

public class BankResultActivity extends BaseActivity {
    private BankResultBinding binding;

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    private void getData() {
        getIntent().getStringExtra("name");
    }

    @SuppressLint("ResourceType")
    private void initView() {
        initTitleWithNormal("添加银行卡", ThemeUtils.getAttrColor(R.attr.content_background_color, mContext));
        // The binding must follow setContentLayout because bind reads the inflated content view.
        setContentLayout(R.layout.my_activity_bank_result);
        binding = BankResultBinding.bind(getContentView());

        // Both selector states share a stroke in the normal bank button colour; dd1 fills with the
        // pressed colour and dd2 is transparent, so one state looks outlined and the other filled.
        DrawableBuilder d1 = DrawableFactory.create(GradientDrawable.RECTANGLE);
        d1.setStroke(1, ContextCompat.getColor(mContext, R.color.bank_btn_noraml));
        d1.setSolidColor(ContextCompat.getColor(mContext, R.color.bank_btn_press));
        d1.setCornerRadius(100f);
        Drawable dd1 = d1.build();
        DrawableBuilder d2 = DrawableFactory.create(GradientDrawable.RECTANGLE);
        d2.setStroke(1, ContextCompat.getColor(mContext, R.color.bank_btn_noraml));
        d2.setSolidColor(ContextCompat.getColor(mContext, R.color.transparent_color));
        d2.setCornerRadius(100f);
        Drawable dd2 = d2.build();
        DrawableFactory.selector(dd1, dd2).into(binding.confirmButton);
    }

    @Override
    protected void initContent() {
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent is read before the view is built; getIntent is already available
        // here because the activity has been created.
        getData();
        initContent();
    }
}
