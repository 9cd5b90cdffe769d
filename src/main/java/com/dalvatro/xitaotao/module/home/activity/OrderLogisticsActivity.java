/*
 * Shows an order-tracking list whose adapter renders a fixed ten rows of the item layout, with no
 * data bound into each row. initContent binds the screen and then initData fills the list and
 * attaches the adapter. The adapter reads the shared dataList for its size and marks the last row
 * by hiding its divider.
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
import com.dalvatro.xitaotao.module.home.databinding.HomeActivityOrderLogisticsBinding;
import com.dalvatro.xitaotao.module.home.databinding.HomeItemOrderLogisticsListBinding;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.widget.ListViewForAutoLoad;

import java.util.ArrayList;
import java.util.List;

public class OrderLogisticsActivity extends BaseActivity {

    /**
     * Used only for its size and for position lookups; rows bind nothing from its entries.
     */
    private List dataList = new ArrayList();
    private ListAdapter adapter;
    private HomeActivityOrderLogisticsBinding binding;
    /**
     * Shared by every getView call; each call points it at the binding of the row being returned.
     */
    private HomeItemOrderLogisticsListBinding itemBinding;

    @Override
    protected void initContent() {
        // initView must run first, because it sets and binds the layout that initData attaches the
        // adapter to.
        initView();
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent();

    }

    private void initData() {

        // Ten empty entries give the list ten rows.
        for (int i = 0; i < 10; i++) {
            dataList.add("");
        }

        adapter = new ListAdapter();
        binding.listView.initAdapterAndListener(adapter);
        binding.listView.updateFootView(ListViewForAutoLoad.NONE);
    }

    private void initView() {
        initTitleWithNormal("订单跟踪", false);
        setContentLayout(R.layout.home_activity_order_logistics);
        binding = HomeActivityOrderLogisticsBinding.bind(getContentView());
    }

    @Override
    protected void onSaveState(Bundle state) {

    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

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

            // Recycled rows carry their binding in the view tag, so only new rows are inflated.
            // Because views are reused, the divider is set visible again for non-last rows; a row
            // that was last would otherwise keep its hidden divider at its new position.
            if (convertView == null) {
                itemBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.home_item_order_logistics_list, parent, false);
                convertView = itemBinding.getRoot();
                convertView.setTag(itemBinding);
            } else {
                itemBinding = (HomeItemOrderLogisticsListBinding) convertView.getTag();
            }

            // the last item hides its divider line
            if (position == dataList.size() - 1) {
                itemBinding.line.setVisibility(View.GONE);
            } else itemBinding.line.setVisibility(View.VISIBLE);

            return convertView;
        }
    }
}
