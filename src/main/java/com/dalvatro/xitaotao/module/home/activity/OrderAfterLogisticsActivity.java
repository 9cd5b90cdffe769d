/*
 * Shows an order-tracking screen whose two list views share one BaseAdapter backed by ten
 * empty-string rows. Each row inflates the same item layout through data binding. The binding is
 * cached on the row view's tag so recycled views skip inflation. The divider line is hidden only
 * on the final row.
 */
package com.dalvatro.xitaotao.module.home.activity;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalvatro.xitaotao.module.home.R;
import com.dalvatro.xitaotao.module.home.databinding.HomeActivityAfterLogisticsBinding;
import com.dalvatro.xitaotao.module.home.databinding.HomeItemOrderLogisticsListBinding;
import com.altavik.basecommon.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderAfterLogisticsActivity extends BaseActivity {

    private HomeActivityAfterLogisticsBinding binding;
    private ListAdapter adapter;
    /**
     * Raw list of placeholder rows; only its size matters, because getView never reads the item
     * values.
     */
    private List dataList = new ArrayList();
    /**
     * Shared by every getView call and reassigned on each one, so it only ever points at the row
     * being bound.
     */
    private HomeItemOrderLogisticsListBinding itemBinding;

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
        initData();
    }

    private void initData() {
        // Ten empty strings give both lists ten rows.
        for (int i = 0; i < 10; i++) {
            dataList.add("");
        }

        adapter = new ListAdapter();
        binding.listView.setAdapter(adapter);
        // Both list views use this one adapter instance, so they always show the same number of
        // rows.
        binding.listAfter.setAdapter(adapter);
    }

    private void initView() {
        initTitleWithNormal("订单跟踪", false);
        setContentLayout(R.layout.home_activity_after_logistics);
        binding = HomeActivityAfterLogisticsBinding.bind(getContentView());
    }

    private class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("ResourceType")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated and its binding stored as the tag; a recycled row gets its
            // binding back from that tag.
            if(convertView == null ) {
                itemBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.home_item_order_logistics_list, parent, false);
                convertView = itemBinding.getRoot();
                convertView.setTag(itemBinding);
            }else{
                itemBinding = (HomeItemOrderLogisticsListBinding) convertView.getTag();
            }
                // Visibility is set in both branches because a recycled row may arrive with the
                // line hidden from an earlier last-row use. With ten rows, only position 9 hides
                // it.
                if(position == dataList.size() - 1) {
                    itemBinding.line.setVisibility(View.GONE);
                }else{
                    itemBinding.line.setVisibility(View.VISIBLE);
                }
            return convertView;
        }
    }
}
