/*
 * Builds the physical-store screen: two gradient backgrounds, a back button, a pull-to-refresh
 * layout and a vertical RecyclerView. initContent binds the layout, styles the backgrounds, then
 * calls initData and initListener, in that order, because both use binding. The list holds one
 * empty GoodsBean, so it shows exactly one row, and onBindViewHolder sets nothing on it. Tapping a
 * row opens PhysicalStoreListDetailActivity, and a refresh finishes at once without loading
 * anything.
 */
package com.dalvatro.xitaotao.module.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvatro.xitaotao.module.home.R;
import com.dalvatro.xitaotao.module.home.databinding.HomeActivityPhysicalStoreBinding;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.binding.BaseItemGoodsListBinding;
import com.altavik.basecommon.common.model.GoodsBean;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 实体店
 */

public class PhysicalStoreActivity extends BaseActivity {

    private HomeActivityPhysicalStoreBinding binding;
    private BaseItemGoodsListBinding itemBinding;
    private ListAdapter adapter;
    /**
     * Its size alone sets the row count; the beans' fields are never read.
     */
    private List<GoodsBean> dataList = new ArrayList<>();
    private int page_index = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent();
    }

    private void initData() {
        adapter = new ListAdapter();
        binding.listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Adding one empty GoodsBean makes getItemCount return 1, so a single row is shown.
        dataList.add(new GoodsBean());
        binding.listView.setAdapter(adapter);
    }

    private void initListener() {
        refrshSetting(binding.refresh, false);
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh is closed at once; no data is reloaded and dataList keeps its single
                // entry.
                binding.refresh.finishRefresh();
            }
        });
    }

    @Override
    @SuppressLint("ResourceType")
    protected void initContent() {
        setStatusBar(true, true);
        setContentLayout(R.layout.home_activity_physical_store);
        binding = HomeActivityPhysicalStoreBinding.bind(getContentView());

        DrawableBuilder drawableBuilder = DrawableFactory.create(GradientDrawable.RECTANGLE);
        // The top background uses reversed gradient colours (end colour before start), while the
        // bottom one uses them in normal order; both also get a solid colour and radius 3.
        drawableBuilder.reverseGradientColors(R.color.physical_store_top_bg_end_color, R.color.physical_store_top_bg_start_color);
        drawableBuilder.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, mContext));
        drawableBuilder.setCornerRadius((float) 3);
        drawableBuilder.into(binding.rlBg);

        DrawableBuilder drawableBuilder3 = DrawableFactory.create(GradientDrawable.RECTANGLE);
        drawableBuilder3.setGradientColors(R.color.physical_store_bottom_bg_start_color, R.color.physical_store_bottom_bg_end_color);
        drawableBuilder3.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, mContext));
        drawableBuilder3.setCornerRadius((float) 3);
        drawableBuilder3.into(binding.rlBgBottom);

        binding.ivIcon.setImageResource(R.mipmap.physical_store_title);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // This must come after the bind above, because initData and initListener use binding.
        initData();
        initListener();
    }

    private class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(PhysicalStoreActivity.this).inflate(R.layout.item_physical_store_recycler, parent, false);
            // The click listener is set once per created holder rather than per bind, and it
            // ignores position, since every row opens the same detail screen.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(PhysicalStoreActivity.this, PhysicalStoreListDetailActivity.class));
                }
            });
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {

            public ViewHolder(View itemView) {
                super(itemView);
            }

        }
    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }
}
