/*
 * Shows the first step of binding a bank card: a themed screen with a pill-shaped confirm button,
 * a help dialog on the bank icon that lists which banks are supported, and a confirm tap that
 * opens EditBankInfoActivity. onCreate hands off to initContent, which must run initView first
 * because the listeners reach their views through the binding that initView creates.
 */
package com.dalvatro.xitatao.module.my.activity.bank;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import com.dalvatro.xitatao.module.my.binding.AddBankFirstBinding;
import com.altavik.basecommon.R;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.dialog.MessageDialog;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;

public class AddBankFristActivity extends BaseActivity {
    /**
     * Created in initView from the inflated content view and null before that, so every use must
     * come after initView has run.
     */
    private AddBankFirstBinding binding;

    /**
     * Nothing is carried across recreation; both state hooks are left empty and the screen is
     * rebuilt from its layout.
     */
    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void initContent() {
        initView();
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

    private void initListener() {
        binding.bankIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declared final so the anonymous button listener below can dismiss this same
                // dialog instance.
                final MessageDialog dialog = new MessageDialog(mContext);
                dialog.setContent("绑定银行卡规则");
                dialog.setMark("本公司支持招商银行、北京银行、中国银行、建设银行、邮政银行、农业银行，其他银行暂不支持。\n" + "感谢您的支持和理解。\n");
                dialog.setCancelButtonStyled("知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }, R.attr.main_color, 14);
                dialog.show();
            }
        });

        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras are attached, so the edit screen opens with empty fields and no bank
                // selected.
                Intent intent = new Intent(mContext, EditBankInfoActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initView() {
        initTitleWithNormal("添加银行卡", ThemeUtils.getAttrColor(com.dalvatro.xitatao.module.my.R.attr.content_background_color, mContext));
        setContentLayout(com.dalvatro.xitatao.module.my.R.layout.my_add_bank_frist);
        binding = AddBankFirstBinding.bind(getContentView());

        // dd1 is filled with the pressed button colour and dd2 with the normal one, both with a
        // one-unit stroke in the content background colour; a corner radius of 100 rounds the ends
        // into a pill, and DrawableFactory.selector combines the pair as the confirm button's
        // background.
        DrawableBuilder d1 = DrawableFactory.create(GradientDrawable.RECTANGLE);
        d1.setStroke(1, ThemeUtils.getAttrColor(com.dalvatro.xitatao.module.my.R.attr.content_background_color, this));
        d1.setSolidColor(ThemeUtils.getAttrColor(com.dalvatro.xitatao.module.my.R.attr.button_color_main_press, this));
        d1.setCornerRadius(100f);
        Drawable dd1 = d1.build();
        DrawableBuilder d2 = DrawableFactory.create(GradientDrawable.RECTANGLE);
        d2.setStroke(1, ThemeUtils.getAttrColor(com.dalvatro.xitatao.module.my.R.attr.content_background_color, this));
        d2.setSolidColor(ThemeUtils.getAttrColor(com.dalvatro.xitatao.module.my.R.attr.button_color_main, this));
        d2.setCornerRadius(100f);
        Drawable dd2 = d2.build();
        DrawableFactory.selector(dd1, dd2).into(binding.confirmButton);
    }
}
