/*
 * Shows a fixed list of agreement names in a ListView. initContent installs the layout and binding
 * and then calls initData. initData wraps each name in an AgreementBean, adds it to the agreements
 * list and attaches the adapter. The adapter reads that shared list by position, and the rows have
 * no click handling.
 */
package com.dalvatro.xitatao.module.my.activity.setting;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.bean.AgreementBean;
import com.dalvatro.xitatao.module.my.binding.AgreementBinding;
import com.dalvatro.xitatao.module.my.binding.AgreementItemBinding;
import com.altavik.basecommon.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 协议列表
 */
public class AgreementActivity extends BaseActivity {
    private AgreementBinding binding;
    /**
     * Shared by every getView call and reassigned on each one, so it only ever holds the binding
     * of the row currently being filled.
     */
    private AgreementItemBinding itemBinding;
    private AgreementAdapter adapter;
    /**
     * Backing list for the adapter; getCount and getView read it directly, so it must be filled
     * before the ListView asks for rows.
     */
    private List<AgreementBean> agreements = new ArrayList<>();
    private String[] agreementNames = {"平台交易协议", "隐私协议"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent();
    }

    private void initData() {
        for (int i = 0; i < agreementNames.length; i++) {
            AgreementBean bean = new AgreementBean();
            bean.setName(agreementNames[i]);
            agreements.add(bean);
        }
        adapter = new AgreementAdapter();
        binding.listView.setAdapter(adapter);
    }

    @Override
    protected void initContent() {
        initTitleWithNormal("协议列表", false);
        setContentLayout(R.layout.my_activity_agreement);
        binding = AgreementBinding.bind(getContentView());
        initData();
    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    private class AgreementAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return agreements.size();
        }

        @Override
        public Object getItem(int position) {
            return agreements.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just its position.
            return position;
        }

        @SuppressLint("ResourceType")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated once and its binding is stored as the view's tag. A recycled
            // row gets its binding back from that tag, so views are not looked up again.
            if (convertView == null) {
                itemBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.my_item_agreement_list, parent, false);
                convertView = itemBinding.getRoot();
                convertView.setTag(itemBinding);
            } else {
                itemBinding = (AgreementItemBinding) convertView.getTag();
            }

            AgreementBean bean = agreements.get(position);
            itemBinding.nameText.setText(bean.getName());
            return convertView;
        }
    }
}
