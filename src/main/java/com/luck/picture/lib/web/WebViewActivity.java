/*
 * Shows a web page in a progress-aware WebView inside a pull-to-refresh layout, under a toolbar
 * with back and close buttons. onCreate reads the address, title and flags from the launching
 * Intent and, when the network is up, runs initView, initListener and initData in that order.
 * initData loads the page in one of three ways: directly, after syncing a cookie built from a
 * server config, or after validating the token and appending it to the address. A JavaScript
 * bridge named "android" lets the page open a share dialog and switch pull-to-refresh. File
 * chooser requests from the page open a one-item image or video picker, and onActivityResult hands
 * the chosen file to whichever WebView callback is pending.
 */
package com.luck.picture.lib.web;

import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.altavik.basecommon.R;
import com.altavik.basecommon.download.BitmapSaver;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.common.model.CookieModel;
import com.altavik.basecommon.dialog.ShareDialog;
import com.altavik.basecommon.dialog.listener.CancelCallback;
import com.altavik.basecommon.event.EventMessage;
import com.altavik.basecommon.network.NetworkRequest;
import com.altavik.basecommon.url.ApiUrls;
import com.altavik.basecommon.util.web.widget.ProgressWebView;
import com.altavik.basecommon.widget.CustomToolbar;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends BaseActivity implements ProgressWebView.OnReceivedListener {

    /**
     * When empty, the toolbar shows the page's own title instead, through onReceivedTitle.
     */
    private String titleName;
    /**
     * Starting address; checkToken rewrites it with the token appended, and onSaveState keeps the
     * current value for a recreated activity.
     */
    private String url;
    private ProgressWebView mProgressWebView;
    private boolean isToken;
    /**
     * In initData, isCookie wins over isToken when both are true.
     */
    private boolean isCookie;
    /**
     * Defaults to true from the Intent and is later rewritten by passIndex from the page.
     */
    private boolean isRefresh;
    private View bottomLine;
    private SmartRefreshLayout refreshLayout;
    private ClipboardManager mClipboardManager;
    /**
     * Set on Lollipop and above, mFilePathCallback below; each is cleared once answered, so a
     * WebView request gets exactly one reply.
     */
    private ValueCallback<Uri[]> mFilePathCallback = null;
    private ValueCallback<Uri> mValueCallback = null;
    private TextView tvHint;
    private StringBuffer stringBuffer;
    private ImageView ivLeft, ivClose;
    private String disclaimers; //免责声明
    private String code;
    /**
     * 供网页 js 调用的接口
     */
    public class ComJSInterface {

        /**
         * Expects JSON with "url", "title" and "desc"; optString yields an empty string for a
         * missing key, and malformed JSON is only printed, so no dialog appears.
         */
        @JavascriptInterface
        public void shareWechat(String shareJSON) {
            try {
                JSONObject jsonObject = new JSONObject(shareJSON);
                final String url = jsonObject.optString("url");
                final String title = jsonObject.optString("title");
                final String desc = jsonObject.optString("desc");
                final ShareDialog shareDialog = new ShareDialog(mContext, title, desc, url, false);
                shareDialog.show();
                shareDialog.setCancelCallback(new CancelCallback() {
                    @Override
                    public void doCancel() {
                        // Cancel closes the dialog; doConfirm does nothing here.
                        shareDialog.dismiss();
                    }

                    @Override
                    public void doConfirm() {
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void passIndex(String refreshJSON) {
            // Only the exact string "0" turns refresh on; any other value, null included, turns it
            // off, since TextUtils.equals accepts null.
            if (TextUtils.equals(refreshJSON, "0")){
                isRefresh = true;
            } else {
                isRefresh = false;
            }
            refreshLayout.setEnableRefresh(isRefresh);
        }
    }

    @Override
    protected void onSaveState(Bundle outState ) {
        outState.putString("titleName", titleName);
        outState.putString("url", url);
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleName = getIntent().getStringExtra("titleName");
        url = getIntent().getStringExtra("url");
        isToken = getIntent().getBooleanExtra("isToken", false);
        isCookie = getIntent().getBooleanExtra("isCookie", false);
        isRefresh = getIntent().getBooleanExtra("isRefresh", true);
        disclaimers = getIntent().getStringExtra("disclaimers");
        code = getIntent().getStringExtra("code");
        // Offline, none of the views are set up and no page is loaded; setNoNetWorkContent
        // replaces the content.
        if (!app.isNetworkAvailable()){
            setNoNetWorkContent();
        }else {
            if (savedInstanceState != null) {
                // Saved values override the Intent ones, so a recreated activity keeps an address
                // that already carries the token.
                titleName = (String) savedInstanceState.get("titleName");
                url = (String) savedInstanceState.get("url");
            }
            initContent();
        }
    }

    @Override
    protected void initContent() {
        initView();
        initListener();
        initData();
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pulling only ends the refresh animation at once; the page is not reloaded.
                refreshLayout.finishRefresh();
            }
        });
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow steps back through web history first, while the close button
                // below ends the activity at once.
                onBackPressed();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Posts an empty body to the token check endpoint behind a progress overlay, and every outcome
     * closes the overlay. Listeners are attached before execute, so no reply is missed.
     */
    public void checkToken() {
        app.showOverlay(mContext, new ProgressBar(mContext));
        NetworkRequest networkRequest = new NetworkRequest(getApplicationContext());
        String targetUrl = ApiUrls.VALID_TOKEN;
        networkRequest.sendRequest(targetUrl, new HashMap<String, String>(), "post");
        networkRequest.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestFail(String failData, int code) {
                // On failure the page is never loaded; the no-network content is shown instead.
                setNoNetWorkContent();
                app.closeOverlay();
            }

            @Override
            public void onRequestSuccess(JSONObject jsonObject) {
                // Adds the token as a query parameter, so "…/p?a=1" becomes
                // "…/p?a=1&access_token=T" for token T, then loads and stores that address.
                Uri.Builder builder = Uri.parse(url).buildUpon();
                builder.appendQueryParameter("access_token", app.getUserModel().getAccessToken());
                url = builder.toString();
                mProgressWebView.loadUrl(url);
                app.closeOverlay();
            }
        });
        networkRequest.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String error) {
                setNoNetWorkContent();
                app.closeOverlay();
            }
        });
        networkRequest.execute();
    }

    /**
     * Fetches cookie settings behind an overlay and always ends by loading the page, so a failed
     * config still shows the page, just without the cookie.
     */
    public void getCookieConfig() {
        app.showOverlay(mContext, new ProgressBar(mContext));
        NetworkRequest networkRequest = new NetworkRequest(getApplicationContext());
        String targetUrl = ApiUrls.WEB_COOKIE_CONFIG;
        networkRequest.buildRequest(targetUrl, new HashMap<String, String>(), "post", false);
        networkRequest.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestFail(String failData, int code) {
                mProgressWebView.loadUrl(url);
                app.closeOverlay();
            }

            @Override
            public void onRequestSuccess(JSONObject jsonObject) {
                // Reads data.cookie from the reply and maps it onto CookieModel through Gson.
                final CookieModel cookieModel = app.gson.fromJson(jsonObject.optJSONObject("data").optJSONObject("cookie").toString(), new TypeToken<CookieModel>() {
                }.getType());
                // For key "k", prefix "p_", token "T" and host "h", the parts join into
                // "k=p_T;domain=h;path=/;httponly".
                String value = String.format(cookieModel.getKey() + "=%s", cookieModel.getPrefix() + app.getUserModel().getAccessToken() + ";");
                String domain = String.format("domain=%s", cookieModel.getHost() + ";");
                String path = String.format("path=%s", "/;");
                // The cookie is synced before loadUrl, so the first request for the page already
                // carries it.
                mProgressWebView.syncCookie(mContext, url, value + domain + path + "httponly");
                mProgressWebView.loadUrl(url);
                app.closeOverlay();
            }
        });
        networkRequest.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String error) {
                mProgressWebView.loadUrl(url);
                app.closeOverlay();
            }
        });
        networkRequest.execute();
    }

    private void initView() {
        setContentLayout(R.layout.basecommon_activity_web);
        String titleStr = TextUtils.isEmpty(titleName) ? "" : titleName;
        // The right-hand "more" icon is shown, but both of its toolbar callbacks are empty.
        initTitleWithRight(titleStr, R.mipmap.bc_ic_toolbar_more, new CustomToolbar.OnClickCustomToolbarListener() {
            @Override
            public void onClickLeft() {
            }

            @Override
            public void onClickRight() {
            }
        }, false);
        mProgressWebView = findViewById(R.id.webView);
        mProgressWebView.setOnReceivedListener(this);
        mProgressWebView.setProgressBarStatus(true);
        bottomLine = findViewById(R.id.bottom_line);
        bottomLine.setVisibility(View.GONE);
        refreshLayout = findViewById(R.id.refresh_layout);
        // Pull feel: the header moves at 0.3 of the finger travel, can drag up to its own height,
        // and takes 1500 ms to spring back, with the content moving along with it.
        refreshLayout.setDragRate(0.3f);
        refreshLayout.setReboundDuration(1500);
        refreshLayout.setHeaderMaxDragRate(1f);
        refreshLayout.setEnableHeaderTranslationContent(true);
        // Uses the Intent flag, default true; passIndex can change it later.
        refreshLayout.setEnableRefresh(isRefresh);
        // Load-more is always off here.
        refreshLayout.setEnableLoadMore(false);
        tvHint = findViewById(R.id.tv_hint);
        app.setScaledTextSize(tvHint, 11);
        app.setDesignMargins(tvHint,0f,24f,0f,24f);
        // A custom left view holding both the back and the close icon replaces the toolbar's
        // default left side.
        View leftView = LayoutInflater.from(this).inflate(R.layout.basecommon_item_toolbar_left, null);
        ivLeft = (ImageView) leftView.findViewById(R.id.iv_left);
        app.setViewSize(ivLeft, 0.1f, 1f);
        app.setViewPadding(ivLeft, 0.0213f, 0.032f, 0.0213f, 0.032f);
        ivClose = (ImageView) leftView.findViewById(R.id.iv_close);
        app.setViewSize(ivClose, 0.1f, 1f);
        app.setViewPadding(ivClose, 0.0213f, 0.0373f, 0.0213f, 0.0373f);
        toolbarTitle.initLeft(leftView);
        mClipboardManager = (ClipboardManager) mContext.getSystemService(CLIPBOARD_SERVICE);
        //设置跑马灯效果
        toolbarTitle.getTextView(CustomToolbar.CENTER).setMarqueeRepeatLimit(Integer.MAX_VALUE);
        toolbarTitle.getTextView(CustomToolbar.CENTER).setEllipsize(TextUtils.TruncateAt.MARQUEE);
        toolbarTitle.getTextView(CustomToolbar.CENTER).setSingleLine();
        toolbarTitle.getTextView(CustomToolbar.CENTER).setHorizontallyScrolling(true);
        toolbarTitle.getTextView(CustomToolbar.CENTER).setSelected(true);
        // Registered before initData loads any address, so the first page can already call
        // window.android.shareWechat or passIndex.
        mProgressWebView.addJavascriptInterface(new ComJSInterface(), "android");
    }

    private void initData() {
        // The chooser listener is installed before loading, so an upload on the first page is
        // handled.
        initGallery();
        if (isCookie) {
            getCookieConfig();
        } else if (isToken) {
            checkToken();
        } else {
            mProgressWebView.loadUrl(url);
        }
        // The hint names the host of the address; with an empty address or host it keeps its
        // layout default.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(BitmapSaver.getHost(url))) {
            stringBuffer = new StringBuffer();
            stringBuffer.append("网页由").append(BitmapSaver.getHost(url)).append("提供");
            tvHint.setText(stringBuffer.toString());
        }
    }

    private void initGallery() {
        // Below Lollipop the WebView asks through openFileChooser with a single-Uri callback; from
        // Lollipop on it uses onShowFileChooser with a Uri array.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) { //选择相册回调
            mProgressWebView.setOnFileChooserListener(new ProgressWebView.OnFileChooserListener() {
                @Override
                public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                    mValueCallback = uploadFile;
                    // An accept type containing "video/mp4" opens the video gallery; anything
                    // else, empty included, opens images, one item each time with the camera
                    // button hidden.
                    if (!TextUtils.isEmpty(acceptType) && acceptType.indexOf("video/mp4") != -1) {
                        PictureSelector.create(WebViewActivity.this)
                                .openGallery(PictureMimeType.ofVideo())
                                .maxSelectNum(1)
                                .maxVideoSelectNum(1)
                                .isCamera(false)
                                .forResult(188);
                    } else {
                        PictureSelector.create(WebViewActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .maxVideoSelectNum(1)
                                .isCamera(false)   //是否显示拍照按钮
                                .forResult(188);
                    }
                }
            });
        } else {
            mProgressWebView.setOnShowFileChooserListener(new ProgressWebView.OnShowFileChooserListener() {
                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                    mFilePathCallback = filePathCallback;
                    String[] acceptTypes = fileChooserParams.getAcceptTypes();
                    if (acceptTypes.length > 0 && acceptTypes[0].indexOf("video/mp4") != -1) {
                        PictureSelector.create(WebViewActivity.this)
                                .openGallery(PictureMimeType.ofVideo())
                                .maxSelectNum(1)
                                .maxVideoSelectNum(1)
                                .isCamera(false)
                                .forResult(188);
                    } else {
                        PictureSelector.create(WebViewActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .maxVideoSelectNum(1)
                                .isCamera(false)   //是否显示拍照按钮
                                .forResult(188);
                    }
                    // Returning true tells the WebView this activity will answer filePathCallback
                    // itself.
                    return true;
                }
            });
        }
    }

    @Override
    protected void receiveEvent(EventMessage msg) {
        // Only event code 6 is handled here; it redraws the content through setDataNoContacts with
        // the title, or an empty one.
        if (msg.getCode() == 6) {
            String titleStr = TextUtils.isEmpty(titleName) ? "" : titleName;
            setDataNoContacts(titleStr);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                // The picker returns its selection under "extra_result_media"; only the first
                // item's path is turned into a file Uri.
                List<LocalMedia> resultMedia = (List<LocalMedia>) data.getSerializableExtra("extra_result_media");
                // An empty selection leaves the pending callback unanswered and still stored.
                if (resultMedia.size() > 0) {
                    Uri uri = Uri.fromFile(new File(resultMedia.get(0).getPath()));
                    if (mValueCallback != null) {
                        mValueCallback.onReceiveValue(uri);
                        mValueCallback = null;
                    } else if (mFilePathCallback != null) {
                        mFilePathCallback.onReceiveValue(new Uri[]{uri});
                        mFilePathCallback = null;
                    }
                }
            }
        } else {
            if (mValueCallback != null) {
                mValueCallback.onReceiveValue(null);
                mValueCallback = null;
            } else if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(new Uri[]{});
                mFilePathCallback = null;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Steps back through web history while there is any, and only finishes the activity once
        // none is left.
        if (mProgressWebView != null && mProgressWebView.canGoBack()) {
            mProgressWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onReceivedTitle(String title) {
        // Used only when no title came with the Intent; the page title is padded with two spaces
        // on each side.
        if (TextUtils.isEmpty(titleName)) {
            toolbarTitle.setTextValue("  " + title + "  ", CustomToolbar.CENTER);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against onDestroy arriving without initView having run, as in the offline path,
        // where the view was never looked up.
        if (mProgressWebView != null) {
            mProgressWebView.destroy();
        }
    }
}
