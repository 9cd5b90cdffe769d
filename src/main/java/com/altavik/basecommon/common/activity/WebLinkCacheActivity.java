package com.altavik.basecommon.common.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.altavik.basecommon.R;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.widget.CustomToolbar;
import com.altavik.basecommon.util.web.widget.ProgressWebView;

/**
 * A web page (the register screens' agreements): the "title" extra in the title bar and the page
 * at the "url" extra below it, with a progress bar while it loads. Back goes back in the page's
 * history first.
 */
public class WebLinkCacheActivity extends BaseActivity implements ProgressWebView.OnReceivedListener {

    private String title;
    private String url;
    private ProgressWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        if (!app.isNetworkAvailable()) {
            setNoNetWorkContent(TextUtils.isEmpty(title) ? "" : title);
        } else {
            initContent();
        }
    }

    @Override
    protected void initContent() {
        initTitleWithNormal(TextUtils.isEmpty(title) ? "" : title, false);
        setContentLayout(R.layout.basecommon_activity_web_chache);
        webView = (ProgressWebView) findViewById(R.id.webView);
        webView.setOnReceivedListener(this);
        webView.setProgressBarStatus(true);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * With no "title" extra, the page's own title fills the title bar.
     */
    @Override
    public void onReceivedTitle(String pageTitle) {
        if (TextUtils.isEmpty(title) && toolbarTitle != null) {
            toolbarTitle.setTextValue(pageTitle, CustomToolbar.CENTER);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    protected void onSaveState(Bundle outState) {
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
    }
}
