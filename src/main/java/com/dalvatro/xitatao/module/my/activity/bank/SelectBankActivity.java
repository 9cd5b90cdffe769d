/*
 * Lists every bank from BankInfo with one row marked as chosen, and on submit posts the chosen
 * bank's name and code on the event bus before closing. onCreate reads a preselected name from the
 * intent, then initContent builds the views, fills the list and wires the listeners, in that
 * order. The list data holds only blank placeholders; each row takes its name and icon from
 * BankInfo by position. selectedIndex is shared by the adapter and both listeners and is the only
 * selection state.
 */
package com.dalvatro.xitatao.module.my.activity.bank;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.binding.CheckableItemBaseBinding;
import com.dalvatro.xitatao.module.my.binding.SelectBankBinding;
import com.dalvatro.xitatao.module.my.binding.SelectBankFooterBinding;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.event.EventBusUtil;
import com.altavik.basecommon.event.EventMessage;
import com.altavik.basecommon.utils.SafeClickListener;

import java.util.ArrayList;
import java.util.List;

public class SelectBankActivity extends BaseActivity {
    private SelectBankBinding binding;
    /**
     * Reassigned by every getView call, so it refers only to the row bound most recently.
     */
    private CheckableItemBaseBinding itemBinding;
    private SelectBankFooterBinding footerBinding;
    private BankAdapter adapter;
    /**
     * Added to the list as a footer, so it sits at the position just after the last bank.
     */
    private View footerView;
    private String bankName;
    private List<String> bankNames = new ArrayList<>();
    /**
     * Index into the BankInfo arrays. It stays 0 when no name was passed or the name matches no
     * bank, so the first bank starts checked.
     */
    private int selectedIndex = 0;

    private void getData() {
        // Null when the caller sends no "name" extra; initData checks for empty before comparing.
        bankName = getIntent().getStringExtra("name");
    }

    private void initData() {
        // one placeholder entry per bank; the adapter reads the real values from BankInfo
        for (int i = 0; i < BankInfo.bankNames.length; i++) {
            bankNames.add("");
            // The loop keeps overwriting, so if a name appeared twice the later index would win.
            if (!TextUtils.isEmpty(bankName) && TextUtils.equals(bankName, BankInfo.bankNames[i])) {
                selectedIndex = i;
            }
        }
        adapter = new BankAdapter();
        binding.listView.setAdapter(adapter);
        binding.listView.addFooterView(footerView);
    }

    private void initListener() {
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A tap on the footer arrives with a position equal to the bank count, for example
                // 11 with 11 banks. This check stops that value from becoming an out-of-range
                // BankInfo index.
                if (i >= adapter.getCount()) {
                    return;
                }
                selectedIndex = i;
                // Redraws the visible rows so the checked icon moves to the new row.
                adapter.notifyDataSetChanged();
            }
        });
        footerBinding.submitText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                String name = BankInfo.bankNames[selectedIndex];
                String code = BankInfo.bankCodes[selectedIndex];
                // The payload is name and code joined by a comma. For example, selecting index 5
                // sends BankInfo.bankNames[5] + ",1107".
                EventBusUtil.post(new EventMessage(37, name + "," + code));
                // Closes right after posting, so the choice reaches other screens only through the
                // event, not through an activity result.
                finish();
            }
        });
    }

    private void initView() {
        initTitleWithNormal("选择银行", false);
        setContentLayout(R.layout.my_activity_select_bank);
        binding = SelectBankBinding.bind(getContentView());
        // Inflated with no parent, because the ListView attaches it as a footer later.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.my_footer_select_bank, null);
        footerBinding = SelectBankFooterBinding.bind(footerView);
    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void initContent() {
        // initView must run first, because initData and initListener both use the bindings and
        // footer view it creates.
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initContent so that initData can mark the matching bank.
        getData();
        initContent();
    }

    /**
     * After initData, the row count equals BankInfo.bankNames.length, because one placeholder is
     * added per bank.
     */
    private class BankAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return bankNames.size();
        }

        @Override
        public Object getItem(int i) {
            return bankNames.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A recycled row keeps its binding in the view tag, so it is restyled without being
            // inflated again.
            if (view == null) {
                itemBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.my_item_select_bank_list, viewGroup, false);
                view = itemBinding.getRoot();
                view.setTag(itemBinding);
            } else {
                itemBinding = (CheckableItemBaseBinding) view.getTag();
            }
            itemBinding.nameView.setText(BankInfo.bankNames[i]);
            itemBinding.photoView.setImageResource(BankInfo.icons[i]);
            // Only the row at selectedIndex gets the pressed check icon; every other row is reset
            // to the normal one, so a recycled row drops its old check.
            if (selectedIndex == i) {
                itemBinding.checkView.setImageResource(R.mipmap.check_press_red);
            } else {
                itemBinding.checkView.setImageResource(R.mipmap.check_normal_red);
            }

            return view;
        }
    }
}
