/*
 * Shows the account security screen, with one row for the login password and one for the pay
 * password. Both rows open PhoneCheckActivity and differ only in the "type" extra they pass.
 * onCreate calls initContent, which sets the title and layout, binds the views and then attaches
 * the listeners.
 */
package com.dalvatro.xitatao.module.my.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalvatro.xitatao.module.my.R;
import com.dalvatro.xitatao.module.my.binding.AccountSafeBinding;
import com.altavik.basecommon.base.BaseActivity;

public class AccountSafeActivity extends BaseActivity {
    private AccountSafeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent();
    }

    private void initListener(){
        binding.rlSetLoginPw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PhoneCheckActivity.class);
                // Type 0 here and type 1 on the pay-password row are the only difference between
                // the two launches, which lets the target screen tell the flows apart.
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });

        binding.rlSetPayPw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PhoneCheckActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
    }

    private void initData(){
    }

    @Override
    protected void initContent() {
        initTitleWithNormal("账户安全",false);
        setContentLayout(R.layout.my_activity_account_safe);
        // Binding has to follow setContentLayout because it binds to the content view that call
        // installs, and it has to come before initListener, which uses the bound rows.
        binding = AccountSafeBinding.bind(getContentView());
        initData();
        initListener();
    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }
}
