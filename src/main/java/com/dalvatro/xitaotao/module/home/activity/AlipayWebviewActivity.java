/*
 * Opens an Alipay payment page in a WebView and hands Alipay links over to the Alipay app.
 * onCreate reads the payUrl extra through getData, then builds the page only when the network is
 * available and shows the no-network state otherwise. initContent installs a WebViewClient that
 * routes every navigation itself: alipay-prefixed links go to an external app, and http(s) links
 * load in place. When payUrl is missing or empty, initContent shows the error state instead of
 * loading anything. Once another app accepts an Alipay link, the activity finishes with RESULT_OK.
 */
package com.dalvatro.xitaotao.module.home.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalvatro.xitaotao.module.home.R;
import com.dalvatro.xitaotao.module.home.databinding.HomeActivityAlipayWebBinding;
import com.altavik.basecommon.base.BaseActivity;

public class AlipayWebviewActivity extends BaseActivity {

    /**
     * Filled from the intent in getData before initContent runs, and null when the extra is
     * absent.
     */
    private String payUrl;

    private HomeActivityAlipayWebBinding binding;

    @Override
    protected void onRestoreState(Bundle outState) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    /**
     * Must run before initContent, because initContent checks and loads payUrl.
     */
    private void getData() {
        payUrl = getIntent().getStringExtra("payUrl");
    }

    @Override
    protected void initContent() {


        setContentLayout(R.layout.home_activity_alipay_web);
        binding = DataBindingUtil.bind(getContentView());

        binding.webView.setWebChromeClient(new WebChromeClient());
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Alipay schemes are handed to the Alipay client; web links stay in the WebView
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    try {
                        // startActivity throws when no app handles the VIEW intent. The catch
                        // below then shows the install prompt, and setResult and finish are
                        // skipped, so the page stays open.
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                        setResult(RESULT_OK);
                        finish();
                    } catch (Exception e) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(AlipayWebviewActivity.this);
                        builder.setMessage("未检测到支付宝客户端，请安装后重试。");
                        builder.setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The install button opens the Alipay download page in whatever
                                // app handles VIEW for a web address.
                                Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                            }
                        });
                        builder.setNegativeButton("取消", null);
                        builder.show();
                    }
                    return true;
                } else if (url.startsWith("http") || url.startsWith("https")) {
                    view.loadUrl(url);
                    return true;
                }
                return true;
            }
        });
        // JavaScript is enabled before loadUrl so the payment page's scripts can run.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // An empty or missing payUrl replaces the content with the data-error state instead of
        // loading a blank page.
        if (TextUtils.isEmpty(payUrl)) {
            setDataErrorContent("确认订单");
            return;
        }
        binding.webView.loadUrl(payUrl);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleWithNormal("支付宝支付", false);
        getData();
        if (app.isNetworkAvailable()) {
            initContent();
        } else {
            setNoNetWorkContent("确认订单");
        }
    }

}
