/*
 * Shows the courier-information form with a fixed title and dims the save button to 40% opacity.
 * The save button also gets a rounded rectangle background, filled with a color taken from the R
 * class of the com.dalvatro.xitatao.module.my module. Nothing else is wired up: no listeners or
 * data loading.
 */
package com.dalvatro.xitaotao.module.home.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.dalvatro.xitaotao.module.home.R;
import com.dalvatro.xitaotao.module.home.databinding.HomeActivityEditEmsInfoBinding;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;

public class EditEmsInfoActivity extends BaseActivity {

    private HomeActivityEditEmsInfoBinding binding;

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent();
    }

    @Override
    protected void initContent() {
        initView();

    }

    /**
     * Binding must be created from the content view set on the line before, since both the alpha
     * change and the drawable target binding.btnSave.
     */
    @SuppressLint("ResourceType")
    private void initView() {
        initTitleWithNormal("填写快递信息", false);
        setContentLayout(R.layout.home_activity_edit_ems_info);
        binding = HomeActivityEditEmsInfoBinding.bind(getContentView());
        binding.btnSave.setAlpha(0.4f);

        // The builder produces a rectangle GradientDrawable with a solid fill and a 24-unit corner
        // radius, which into() applies to the save button.
        DrawableBuilder builder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        builder.setSolidColor(ContextCompat.getColor(mContext, com.dalvatro.xitatao.module.my.R.color.bank_btn_noraml));
        builder.setCornerRadius(24f);
        builder.into(binding.btnSave);
    }

}
