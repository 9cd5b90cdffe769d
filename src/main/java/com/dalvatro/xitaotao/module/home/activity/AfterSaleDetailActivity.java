/*
 * Shows an after-sale detail screen with a themed top area, a horizontal picture strip and a
 * button that opens the edit screen. onCreate calls initContent, which must run initView first,
 * because initView inflates the content layout and creates the binding that initData and
 * iniListener then use. The pictures are fixed data built in code, not read from the intent or the
 * network.
 */
package com.dalvatro.xitaotao.module.home.activity;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dalvatro.xitaotao.module.home.R;
import com.dalvatro.xitaotao.module.home.adapter.AfterSafePicAdapter;
import com.dalvatro.xitaotao.module.home.databinding.HomeActivityAfterSafeDetailBinding;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.common.model.ImgEntity;
import com.altavik.basecommon.utils.SafeClickListener;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleDetailActivity extends BaseActivity {

    /**
     * Created in initView from getContentView(), so it is null until initContent has run.
     */
    private HomeActivityAfterSafeDetailBinding binding;
    private AfterSafePicAdapter adapter;

    /**
     * Both state hooks are empty, so nothing is saved; after recreation onCreate builds the same
     * fixed content again.
     */
    @Override
    protected void onRestoreState(Bundle outState) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    /**
     * The button starts EditAfterSaleActivity with no extras, so that screen receives nothing from
     * this one.
     */
    private void iniListener(){
        binding.btnGo.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                Intent intent =new Intent(mContext,EditAfterSaleActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initData(){
        List<ImgEntity> list = new ArrayList<>();
        // Five identical entries that share one image URL are the list's whole content.
        for (int i = 0 ;i<5; i++){
            ImgEntity entity = new ImgEntity();
            entity.setUrl("https://shop.example/public/upload/goods/2019/03-21/d70b79e4a2889eaef83fe7edbf9d11aa.jpg");
            list.add(entity);
        }

        adapter = new AfterSafePicAdapter(mContext,list);
        // HORIZONTAL with reverseLayout false lays the pictures out left to right in a single row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    private void initView(){
        initTitleWithNormal("退货退款",false);
        setContentLayout(R.layout.home_activity_after_safe_detail);
        binding = HomeActivityAfterSafeDetailBinding.bind(getContentView());
        // The top area gets a rectangle background built from the two order-detail color resources
        // as a gradient, plus a solid color taken from the current theme's transparent attribute.
        DrawableBuilder backgroundBuild = DrawableFactory.create(GradientDrawable.RECTANGLE);
        backgroundBuild.setGradientColors(R.color.orderdetail_top_bg_start, R.color.orderdetail_top_bg_end);
        backgroundBuild.setSolidColor(ThemeUtils.getAttrColor(R.attr.transparent_color, mContext));
        backgroundBuild.into(binding.rlOrderTop);
    }

    @Override
    protected void initContent() {
        initView();
        initData();
        iniListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent();
    }
}
