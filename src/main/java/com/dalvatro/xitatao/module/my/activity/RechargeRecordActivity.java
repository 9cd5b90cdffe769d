/*
 * Shows a recharge-record list of three fixed rows. initContent runs initView, which sets the
 * title and binds the layout. It then runs initData, which needs that binding to attach
 * RechargeRecordAdapter and set the footer to NONE. The adapter inflates each row from the
 * record-item layout and returns it without filling in any field.
 */
package com.dalvatro.xitatao.module.my.activity;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.binding.CashoutRecordBinding;
import com.dalvatro.xitatao.module.my.binding.RechargeRecordItemBinding;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.widget.ListViewForAutoLoad;

import java.util.ArrayList;
import java.util.List;

public class RechargeRecordActivity extends BaseActivity {
    private CashoutRecordBinding binding;
    /**
     * Reassigned on each getView call, so it holds only the latest row's binding.
     */
    private RechargeRecordItemBinding itemBinding;
    /**
     * Three empty strings; only the size is used, giving three rows.
     */
    private List items = new ArrayList<>();
    private RechargeRecordAdapter adapter;

    /**
     * Must run after initView, because binding is null until then.
     */
    private void initData() {
        items.add("");
        items.add("");
        items.add("");
        adapter = new RechargeRecordAdapter();
        binding.listView.initAdapterAndListener(adapter);
        binding.listView.updateFootView(ListViewForAutoLoad.NONE);
    }

    private void initView() {
        initTitleWithNormal("充值记录", false);
        setContentLayout(R.layout.my_activity_recharge_record);
        binding = CashoutRecordBinding.bind(getContentView());
    }

    @Override
    protected void initContent() {
        // 初始化内容
        initView();
        // 初始化数据
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent();
    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    private class RechargeRecordAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @SuppressLint("ResourceType")
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates and tags a new row only when none is recycled; otherwise the binding is
            // taken back from the tag.
            if (view == null) {
                itemBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.my_item_recharge_record_list, viewGroup, false);
                view = itemBinding.getRoot();
                view.setTag(itemBinding);
            } else {
                itemBinding = (RechargeRecordItemBinding) view.getTag();
            }

            return view;
        }
    }
}
