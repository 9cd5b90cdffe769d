/*
 * Shows one line of text from the launching intent's "content" extra under a titled screen, or the
 * base class's no-network content when the app reports no network.
 */
package com.altavik.basecommon.common.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.altavik.basecommon.R;
import com.altavik.basecommon.base.BaseActivity;

public class EmptyActivity extends BaseActivity {
    private TextView contentText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The text view is only set up when a network is available, so on the no-network path
        // contentText stays null.
        if (!app.isNetworkAvailable()) {
            setNoNetWorkContent();
        } else {
            initContent();
        }
    }

    @Override
    protected void initContent() {
        setContentLayout(R.layout.basecommon_activity_empty);
        initTitleWithNormal("扫描结果", false);
        initView();
    }

    private void initView() {
        contentText = findViewById(R.id.content);
        app.setScaledTextSize(contentText, 15);
        // A missing "content" extra yields null, and the view then shows no text.
        contentText.setText(getIntent().getStringExtra("content"));
        app.setViewMargins(contentText, 0.04F, 0.026F, 0.0F, 0.0F);
    }

    /**
     * Nothing is saved because the text is read again from the intent whenever the activity is
     * recreated.
     */
    @Override
    protected void onSaveState(Bundle saveState) {

    }

    @Override
    protected void onRestoreState(Bundle savedState) {

    }
}
