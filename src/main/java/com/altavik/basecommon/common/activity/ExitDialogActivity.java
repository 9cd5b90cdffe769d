/*
 * Shows a centered dialog-style screen with a message and one button that sends the user to a
 * fresh login task. onCreate calls initContent, which sets window gravity, inflates the layout,
 * binds the views in initView and only then fills the text in initData. initData must run after
 * initView because it writes through the binding that initView creates. No state is saved, since
 * the message is read from the intent each time.
 */
package com.altavik.basecommon.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.AppUtils;
import com.altavik.basecommon.R;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.binding.ExitAppBaseBinding;

public class ExitDialogActivity extends BaseActivity {
    private String message;
    private DisplayMetrics displayMetrics;
    private int screenWidth;
    private ExitAppBaseBinding binding;

    private void initView() {
        binding = ExitAppBaseBinding.bind(getContentView());
        displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        // The content width is 80% of the screen width in pixels, so a 1080 px wide screen gives
        // 864 px.
        int contentWidth = (int) (screenWidth * 0.8f);
        // -2 is LinearLayout.LayoutParams.WRAP_CONTENT, so the dialog's height follows its
        // contents.
        binding.rootLayout.setLayoutParams(new LinearLayout.LayoutParams(contentWidth, -2));
        app.setScaledTextSize(binding.contentText, 18);
        app.setViewPadding(binding.contentText, 0.0213f, 0.0533f, 0.0213f, 0.0533f);
        app.setScaledTextSize(binding.cancelText, 16);
        app.setViewMargins(binding.cancelText, 0, 0.0213f, 0, 0.0213f);
        binding.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("com.dalvatro.xitaotao.login");
                // NEW_TASK together with CLEAR_TASK removes the whole existing task, so Back
                // cannot return to this dialog or the screens under it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onSaveState(Bundle saveState) {

    }

    @Override
    protected void onRestoreState(Bundle savedState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent();
    }

    @Override
    protected void initContent() {
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setContentLayout(R.layout.basecommon_layout_exit_app);
        initView();
        initData();
    }

    private void initData() {
        // Debug builds append the stored test key to the message
        String testToken = "";
        if (AppUtils.isAppDebug()) {
            String token = com.altavik.basecommon.download.BitmapSaver.getString(getApplicationContext(), "test_key", "");
            testToken = token;
        }
        message = getIntent().getStringExtra("message");
        // A null or empty extra falls back to the built-in default message.
        if (TextUtils.isEmpty(message)) message = "您的账号已在其他设备上登录";
        binding.contentText.setText(message + testToken);
        binding.cancelText.setText("我知道了");
    }
}
