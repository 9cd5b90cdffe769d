/*
 * Shows a payment-details HTML page, taken from the launching intent, in a ProgressWebView, and
 * waits for event-bus messages about the order. onCreate reads the extras and shows a progress
 * dialog. It then either shows a no-network view or calls setPermissions(4). The permission
 * callbacks act only on request code 4, and the granted path builds the layout and loads the HTML.
 * Event 54 opens the pay-status screen with the order id and type, posts event 50 and closes this
 * screen.
 */
package com.altavik.basecommon.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.altavik.basecommon.R;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.event.EventBusUtil;
import com.altavik.basecommon.event.EventMessage;
import com.altavik.basecommon.utils.ToastUtil;
import com.altavik.basecommon.util.web.widget.ProgressWebView;

public class WebOrderWaitActivity extends BaseActivity implements ProgressWebView.OnReceivedListener {
    private String titleName;
    private String content;
    private ProgressWebView webView;
    private String orderId;
    private String payType;

    /**
     * titleName is always reset to empty here, so the title fallbacks pass an empty string unless
     * a saved state restores one.
     */
    private void getData() {
        Intent intent = getIntent();
        titleName = "";
        content = intent.getStringExtra("content");
        orderId = intent.getStringExtra("orderID");
        payType = intent.getStringExtra("type");
    }

    @Override
    protected void initContent() {
        setPermissions(4);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 返回成功时通知h5回到首页
        if (resultCode == RESULT_OK && requestCode == 0) {
            // Calls the page's bridge handler 'backhome' so the loaded page can return to its home
            // view.
            webView.loadUrl("javascript:vm._jsBridge.callHandler('backhome')");
        }
    }

    /**
     * 重写返回键
     */
    @Override
    public void onBackPressed() {
        // webView stays null until the granted-permission path creates it, so back just finishes
        // in that case.
        if (webView != null) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app.showProgressDialog(mContext, "");
        getData();
        if (!app.isNetworkAvailable()) {
            setNoNetWorkContent(!TextUtils.isEmpty(titleName) ? titleName : "");
        } else {
            // Restored values replace the extras read by getData, so a recreated activity reloads
            // the same HTML and title.
            if (savedInstanceState != null) {
                titleName = (String) savedInstanceState.get("titleName");
                content = (String) savedInstanceState.get("url");
            }
            initContent();
        }
    }

    @Override
    protected void onSaveState(Bundle savedInstanceState) {
        savedInstanceState.putString("titleName", titleName);
        // The key "url" holds the HTML content, not an address; onCreate reads it back under the
        // same key.
        savedInstanceState.putString("url", content);
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void receiveEvent(EventMessage event) {
        // Code 6 shows the no-contacts view and code 5 dismisses the dialog opened in onCreate.
        if (event.getCode() == 6) {
            setDataNoContacts(!TextUtils.isEmpty(titleName) ? titleName : "");
        } else if (event.getCode() == 5) {
            app.dismissProgressDialog();
        } else if (event.getCode() == 54) {
            Intent intent = new Intent();
            intent.setAction("com.dalvatro.xitaotao.PayStatus");
            intent.putExtra("orderID", orderId);
            intent.putExtra("type", payType);
            startActivity(intent);
            // The intent carries only an action, so whichever activity handles it receives the
            // order id and pay type; finishing afterward keeps back from returning here.
            EventBusUtil.post(new EventMessage(50));
            finish();
        }
    }

    @Override
    public void requestPermissionsDenied(int requestCode) {
        super.requestPermissionsDenied(requestCode);
        if (requestCode == 4) {
            ToastUtil.show("请赋予程序必要的储存权限");
        }
    }

    @Override
    public void requestPermissionsResult(int requestCode) {
        super.requestPermissionsResult(requestCode);
        if (requestCode == 4) {
            // Without HTML content there is nothing to load, so the no-network view is shown
            // instead.
            if (TextUtils.isEmpty(content)) {
                setNoNetWorkContent(!TextUtils.isEmpty(titleName) ? titleName : "");
            } else {
                initTitleWithNormal("付款详情", false);
                setContentLayout(R.layout.basecommon_activity_web_chache);
                webView = (ProgressWebView) findViewById(R.id.webView);
                webView.setOnReceivedListener(this);
                webView.setProgressBarStatus(true);
                webView.loadData(content, "text/html", "UTF-8");
            }
        }
    }

    @Override
    public void onReceivedTitle(String title) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
