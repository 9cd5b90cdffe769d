package com.altavik.basecommon.util.web.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.altavik.basecommon.event.EventBusUtil;
import com.altavik.basecommon.event.EventMessage;

/**
 * A WebView with JavaScript on and a thin progress bar along its top while a page loads (when
 * setProgressBarStatus(true)). Links open in the view itself. It tells its listeners the page
 * title and a page's requests to pick files, and posts EventMessage 5 when a page has finished
 * loading and 6 when a page fails to load.
 */
@SuppressWarnings("deprecation")
public class ProgressWebView extends WebView {

    public interface OnReceivedListener {
        void onReceivedTitle(String title);
    }

    /**
     * A page asks for a file, on Android before 5.0.
     */
    public interface OnFileChooserListener {
        void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture);
    }

    /**
     * A page asks for files, on Android 5.0 and later.
     */
    public interface OnShowFileChooserListener {
        boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                  WebChromeClient.FileChooserParams fileChooserParams);
    }

    private final ProgressBar progressBar;
    private boolean showProgress;
    private OnReceivedListener receivedListener;
    private OnFileChooserListener fileChooserListener;
    private OnShowFileChooserListener showFileChooserListener;

    @SuppressLint("SetJavaScriptEnabled")
    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(View.GONE);
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        addView(progressBar, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0));

        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                EventBusUtil.post(new EventMessage(5));
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                EventBusUtil.post(new EventMessage(6));
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(showProgress && newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (receivedListener != null) {
                    receivedListener.onReceivedTitle(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                if (showFileChooserListener != null) {
                    return showFileChooserListener.onShowFileChooser(webView, filePathCallback, fileChooserParams);
                }
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }

            // Called by the WebView of Android before 5.0, which has no onShowFileChooser.
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                if (fileChooserListener != null) {
                    fileChooserListener.openFileChooser(uploadFile, acceptType, capture);
                } else {
                    uploadFile.onReceiveValue(null);
                }
            }
        });
    }

    public void setOnReceivedListener(OnReceivedListener listener) {
        this.receivedListener = listener;
    }

    /**
     * Whether the progress bar shows while a page loads.
     */
    public void setProgressBarStatus(boolean show) {
        this.showProgress = show;
        if (!show) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void setOnFileChooserListener(OnFileChooserListener listener) {
        this.fileChooserListener = listener;
    }

    public void setOnShowFileChooserListener(OnShowFileChooserListener listener) {
        this.showFileChooserListener = listener;
    }

    /**
     * Sets a cookie ("name=value;domain=...;path=...") for the url before it is loaded.
     */
    public void syncCookie(Context context, String url, String cookie) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, cookie);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            CookieSyncManager.createInstance(context).sync();
        }
    }
}
