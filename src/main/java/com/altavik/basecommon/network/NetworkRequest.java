/*
 * Wraps the AndroidNetworking library in a stateful request object. A build method stores the URL,
 * parameters, verb and requestType in fields and creates an ANRequest; execute() or
 * startDownload() then sends it. RequestCallback reads statusCode from the JSON reply and routes
 * it to the ResponseListener, the RequestErrorListener or the app-update dialog. Progress reaches
 * the ProgressListener as a percentage. Because the inputs are saved, retryRequest() can rebuild
 * and resend the last main request, and a 403 status logs the user out through the application
 * object.
 */
package com.altavik.basecommon.network;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.UploadProgressListener;
import com.altavik.basecommon.R;
import com.altavik.basecommon.base.BaseApplication;
import com.altavik.basecommon.common.model.UserModel;
import com.altavik.basecommon.dialog.UpdateDialog;
import com.altavik.basecommon.event.EventBusUtil;
import com.altavik.basecommon.event.EventMessage;
import com.altavik.basecommon.utils.ToastUtil;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求工具类
 */
public class NetworkRequest {


    /**
     * A new instance is made for every send by execute() and retryRequest(), so lastBytes and
     * lastUpdateTime throttle upload progress for one request only.
     */
    class RequestCallback implements JSONObjectRequestListener, UploadProgressListener {
        long lastBytes = 0;
        long lastUpdateTime = 0;

        @Override
        public void onError(ANError anError) {
            if (anError != null && anError.getErrorBody() != null) {
                Log.e("返回错误", anError.getErrorBody().toString());
            }
            // A cancelled request (detail requestCancelledError) shows no toast and passes the
            // error's own text to the error listener. A connectionError gets the network message
            // and any other error gets the server-busy message; each is toasted only when
            // showErrorToast is set.
            if (!TextUtils.equals(anError.getErrorDetail(), "requestCancelledError")) {
                if (TextUtils.equals(anError.getErrorDetail(), "connectionError")) {
                    ToastUtil.showToastIf("网络不给力，请检测网络设置",showErrorToast);
                    notifyError("网络不给力，请检测网络设置");
                } else {
                    ToastUtil.showToastIf("服务器繁忙，请稍后再试",showErrorToast);
                    notifyError("服务器繁忙，请稍后再试");
                }
            } else {
                notifyError(anError.toString());
            }
        }

        @Override
        public void onResponse(JSONObject response) {
            try {
                Log.e("返回数据",response.toString());
                lastResponse = response;
                // A body with no statusCode, or a null one, counts as success and is passed on
                // whole.
                if (response.isNull("statusCode")) {
                    notifySuccess(response);
                } else {

                    // Codes are compared as strings. 00000 opens the update dialog with statusMsg
                    // and data.downloadUrl, and 00001 is success. Any other code goes to
                    // handleError, which may log out on 403, and then to onRequestFail with the
                    // code read as an int.
                    switch (response.optString(statusCodeKey)) {
                        case "00000":
                            Log.e(logTag, "需要更新");
                            String msg = response.optString("statusMsg");
                            String url = response.optJSONObject("data").optString("downloadUrl");
                            checkUpdate(msg, url);
                            break;
                        case "00001":
                            notifySuccess(response);
                            break;

                        default:
                            handleError(response.optInt(statusCodeKey), response.optString(statusMsgKey));
                            notifyFail(response.optString(statusMsgKey), response.optInt(statusCodeKey));
                            break;
                    }
                }
            } catch (Exception e) {
                // Any exception while routing ends here as an error notification plus an optional
                // toast. This includes a missing data object under 00000 and an exception thrown
                // by a listener.
                e.printStackTrace();
                notifyError(e.toString());
                ToastUtil.showToastIf("数据异常，请稍后再试",showErrorToast);
            }
        }

        @Override
        public void onProgress(long bytesSent, long totalBytes) {
            // Progress that goes backwards, or that has an unknown or zero total, is ignored.
            if (bytesSent < lastBytes || totalBytes <= 0) {
                return;
            }
            lastBytes = bytesSent;
            // Float division comes before scaling. For example, 512 of 2048 bytes gives 0.25 * 100
            // = 25, where integer division would give 0.
            int percent = (int) (1f * bytesSent / totalBytes * 100);//转为百分比
            // Reports at most once per 100 ms; updates inside that window are dropped, not queued.
            if (System.currentTimeMillis() - lastUpdateTime > 100) {
                lastUpdateTime = System.currentTimeMillis();
                notifyProgress(percent);
            }
        }
    }

    class DownloadCallback implements DownloadProgressListener, DownloadListener {
        @Override
        public void onDownloadComplete() {
            // A finished download has no JSON body, so success listeners receive null.
            notifySuccess((JSONObject) null);
        }

        @Override
        public void onError(ANError anError) {
            notifyError(anError.toString());
        }

        @Override
        public void onProgress(long bytesDownloaded, long totalBytes) {
            // Unlike upload progress, download progress is neither throttled nor checked for going
            // backwards.
            if (totalBytes <= 0) {
                return;
            }
            int percent = (int) (1f * bytesDownloaded / totalBytes * 100);//转为百分比
            notifyProgress(percent);
        }
    }


    //监听网络请求回调
    public interface ResponseListener {
        //请求成功
        void onRequestSuccess(JSONObject response);

        //请求失败（服务器返回错误code）
        void onRequestFail(String errorMsg, int errorCode);
    }


    //网络请求进度回调
    public interface ProgressListener {
        void onProgress(int percent);//进度百分比
    }

    //监听请求错误
    public interface RequestErrorListener {
        //请求错误
        void onRequestError(String errorMsg);
    }

    private Context context;
    /**
     * Built by buildRequest, getRequest, postJson and postJsonWithTimeout. execute() prefers it
     * over the upload and form requests, and it is the only request retryRequest replays.
     */
    private ANRequest mainRequest;
    private ANRequest uploadRequest;
    private ANRequest downloadRequest;
    /**
     * Built only by buildPostRequest, and sent by execute() only when no main or upload request
     * exists.
     */
    private ANRequest postRequest;
    private String url, method;
    private Map<String, String> params;
    private Map<String, Object> jsonParams;//json请求参数
    private int requestType;//0表单 1 get 2 json 3 json(60秒超时)
    private BaseApplication app;
    private NetworkRequest selfRef;
    private ResponseListener responseListener;
    private ProgressListener progressListener;
    private RequestErrorListener errorListener;
    private JSONObject lastResponse;
    private String logTag = "MyNetworkRequest";//日志tag
    /**
     * Read by the callbacks and by handleError. Most builders overwrite it, while getRequest keeps
     * the previous value.
     */
    private boolean showErrorToast = true;//网络错误时，是否显示默认提示

    /**
     * Drives the switch and the fail code, but the null check in onResponse uses the literal
     * statusCode.
     */
    private String statusCodeKey = "statusCode";//状态码key值
    private String statusMsgKey = "statusMsg";//状态信息key值

    /**
     * Shared by every OkHttpClient this instance builds; each build method still creates a new
     * client.
     */
    private ServerTimeSyncInterceptor interceptor;

    public NetworkRequest(Context context) {
        this.context = context;
        interceptor = new ServerTimeSyncInterceptor();
        app = (BaseApplication) context.getApplicationContext();
        selfRef = this;
    }


    //发送网络请求
    public void sendRequest(String url, Map<String, String> params, String method) {
        // Always enables error toasts; call buildRequest directly to choose.
        buildRequest(url, params, method, true);//创建网络请求
    }

    public void getRequest(String url, Map<String, String> params, String method) {
        this.requestType = 1;
        this.url = url;
        this.params = params;
        this.method = method;

        // GET sends params as query parameters and, unlike the other builders, adds no appid,
        // token or version headers.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder().addInterceptor(interceptor).
                connectTimeout(15, TimeUnit.SECONDS).
                readTimeout(15, TimeUnit.SECONDS).build();
        ANRequest.GetRequestBuilder gbuilder = AndroidNetworking.get(url);
        gbuilder.addQueryParameter(params).setOkHttpClient(okHttpClient);
        mainRequest = gbuilder.build();
    }

    //开始下载
    public void startDownload() {
        // The check only shows a toast, and the download is attempted regardless. prepareDownload
        // must run first, because it creates downloadRequest.
        if (!app.isNetworkAvailable()) {
            ToastUtil.show("网络不给力，请检测网络设置");
        }
        DownloadCallback callback = new DownloadCallback();
        downloadRequest
                .setDownloadProgressListener(callback)
                .startDownload(callback);
    }

    //重试请求
    public void retryRequest() {
        if (!app.isNetworkAvailable()) {
            ToastUtil.show("网络不给力，请检测网络设置");
        }
        RequestCallback callback = new RequestCallback();
        // Nothing happens unless a main request was built earlier. The saved url, params,
        // jsonParams and method are replayed through the builder that matches requestType, which
        // replaces mainRequest before it is sent.
        if (mainRequest != null) {
            if (requestType == 1) {
                getRequest(url, params, method);
            } else if (requestType == 2) {
                postJson(url, jsonParams, method);
            } else if (requestType == 3) {
                // That builder does not read its timeout argument, so 0 is passed.
                postJsonWithTimeout(url, jsonParams, method, 0);
            } else {
                // requestType 0 replays through sendRequest, which resets showErrorToast to true.
                sendRequest(url, params, method);
            }
            mainRequest.getAsJSONObject(callback);
        }
    }

    //取消请求
    public void cancelAll() {
        // Each request that was built is cancelled with forceCancel set to true.
        if (mainRequest != null) {
            mainRequest.cancel(true);
        }
        if (uploadRequest != null) {
            uploadRequest.cancel(true);
        }
        if (downloadRequest != null) {
            downloadRequest.cancel(true);
        }
        if (postRequest != null) {
            postRequest.cancel(true);
        }
    }


    /**
     * 是否直接发送请求，否则交由Application处理
     *
     * @return
     */
    public boolean shouldSendDirectly() {
        // Always true here, so execute() sends at once. A subclass returning false hands the
        // request to the application's handler instead.
        return true;
    }

    //具体发送请求
    public void execute() {
        // With no network only a toast is shown; the request is still sent.
        if (!app.isNetworkAvailable()) {
            ToastUtil.showToastIf("网络不给力，请检测网络设置",showErrorToast);
        }
        RequestCallback callback = new RequestCallback();
        // One request is sent per call, chosen in this order: main, then upload with progress,
        // then form post.
        if (mainRequest != null) {
            if (shouldSendDirectly()) {
                mainRequest.getAsJSONObject(callback);
            } else {
                // The handler receives arg1 0 and this instance as obj, and does the sending from
                // there.
                Message msg = app.tokenRefreshHandler.obtainMessage();
                msg.arg1 = 0;
                msg.obj = selfRef;
                app.tokenRefreshHandler.sendMessage(msg);
            }
        } else if (uploadRequest != null) {
            uploadRequest.setUploadProgressListener(callback).getAsJSONObject(callback);//上传文件
        } else if (postRequest != null) {
            postRequest.getAsJSONObject(callback);
        }
    }

    public void postForm(String url, Map<String, String> params) {
        buildPostRequest(url, params, true);
    }

    //发送post请求（传统表单风格）
    public void buildPostRequest(String url, Map<String, String> params, boolean showErrorToast) {
        // Stores postRequest, not mainRequest, and leaves requestType unchanged, so retryRequest
        // does not replay this request.
        this.url = url;
        this.params = params;
        this.method = "";//没有method 遇到token失效（403）直接退出重新登录
        this.showErrorToast = showErrorToast;
        // Writes into the caller's map, so params must be non-null and writable.
        params.put("appid", "YOUR_APP_ID");//添加appkey
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder().addInterceptor(interceptor).
                connectTimeout(15, TimeUnit.SECONDS).build();
        ANRequest.PostRequestBuilder pbuilder = AndroidNetworking.post(url);
        pbuilder.addBodyParameter(params).setOkHttpClient(okHttpClient);
        try {
            // The package versionName goes into both a header and the User-Agent. If the package
            // lookup throws, headers from that call onward are skipped, but the request is still
            // built.
            pbuilder.addHeaders("version", "" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
            pbuilder.addHeaders("client", "android");
            pbuilder.addHeaders("appid", "YOUR_APP_ID");
            pbuilder.addHeaders("Rversion", "3.0.0");
            pbuilder.setUserAgent(new StringBuffer()
                    .append("version:" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName)
                    .append("/")
                    .append("client:android")
                    .append("/")
                    .append("appid:YOUR_APP_ID")
                    .append("/")
                    .append("Rversion:3.0.0")
                    .toString());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        postRequest = pbuilder.build();
    }


    //发送请求
    public void buildRequest(String url, Map<String, String> params, String method, boolean showErrorToast) {
        this.requestType = 0;
        this.url = url;
        this.params = params;
        this.method = method;
        this.showErrorToast = showErrorToast;
        // appid, and access_token when logged in, are put into the caller's map. A retry that
        // reuses the same map therefore overwrites these entries instead of duplicating them.
        params.put("appid", "YOUR_APP_ID");//添加appkey
        UserModel userModel = ((BaseApplication) context.getApplicationContext()).getUserModel();
        if (userModel != null && !TextUtils.isEmpty(userModel.getAccessToken())) {
            params.put("access_token", userModel.getAccessToken());
        }
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder().addInterceptor(interceptor).
                connectTimeout(15, TimeUnit.SECONDS).
                readTimeout(15, TimeUnit.SECONDS).build();
        ANRequest.PostRequestBuilder pbuilder = null;
        // The verb comes from method: put, delete or patch exactly as written. Anything else,
        // including null or empty, becomes POST.
        if (TextUtils.equals(method, "put")) {
            pbuilder = AndroidNetworking.put(url);
        } else if (TextUtils.equals(method, "delete")) {
            pbuilder = AndroidNetworking.delete(url);
        } else if (TextUtils.equals(method, "patch")) {
            pbuilder = AndroidNetworking.patch(url);
        } else {
            pbuilder = AndroidNetworking.post(url);
        }
        pbuilder.addBodyParameter(params).setOkHttpClient(okHttpClient);
        try {
            pbuilder.addHeaders("version", "" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
            pbuilder.addHeaders("client", "android");
            pbuilder.addHeaders("appid", "YOUR_APP_ID");
            pbuilder.addHeaders("Rversion", "3.0.0");
            if (userModel != null && !TextUtils.isEmpty(userModel.getAccessToken())) {
                // Logged-in requests carry the token both as a body parameter and as an
                // access_token header.
                pbuilder.addHeaders("access_token", userModel.getAccessToken());
            }
            pbuilder.setUserAgent(new StringBuffer()
                    .append("version:" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName)
                    .append("/")
                    .append("client:android")
                    .append("/")
                    .append("appid:YOUR_APP_ID")
                    .append("/")
                    .append("Rversion:3.0.0")
                    .toString());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        mainRequest = pbuilder.build();
    }

    /**
     * post请求传json数据
     *
     * @param url
     * @param params
     * @param method
     */
    public void postJson(String url, Map<String, Object> params, String method) {
        this.requestType = 2;
        this.jsonParams = params;
        this.url = url;
        this.method = method;
        this.showErrorToast = true;
        Log.e("地址", url);
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder().addInterceptor(interceptor).
                connectTimeout(15, TimeUnit.SECONDS).
                readTimeout(15, TimeUnit.SECONDS).build();
        ANRequest.PostRequestBuilder pbuilder = null;
        if (TextUtils.equals(method, "put")) {
            pbuilder = AndroidNetworking.put(url);
        } else if (TextUtils.equals(method, "delete")) {
            pbuilder = AndroidNetworking.delete(url);
        } else if (TextUtils.equals(method, "patch")) {
            pbuilder = AndroidNetworking.patch(url);
        } else {
            pbuilder = AndroidNetworking.post(url);
        }

        pbuilder.setContentType("application/json; charset=utf-8");
        JSONObject jsonObject = null;
        try {
            // Params go through the application's Gson to a string and back into a JSONObject, so
            // they must serialise to a JSON object.
            jsonObject = new JSONObject(app.gson.toJson(params));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        Log.e("json数据", jsonObject.toString());
        pbuilder.addJSONObjectBody(jsonObject).setOkHttpClient(okHttpClient);
        try {
            pbuilder.addHeaders("version", "" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
            // JSON requests send client Android and a token header, not the appid and access_token
            // used by form requests.
            pbuilder.addHeaders("client", "Android");
            UserModel userModel = app.getUserModel();
            if (userModel != null && !TextUtils.isEmpty(userModel.getAccessToken())) {
                pbuilder.addHeaders("token", userModel.getAccessToken());
            }
            pbuilder.setUserAgent(new StringBuffer()
                    .append("version:" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName)
                    .append("/")
                    .append("client:Android")
                    .toString());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        mainRequest = pbuilder.build();
    }

    /**
     * post请求传json数据（超时60秒）
     *
     * @param url
     * @param params
     * @param method
     * @param timeout 未使用
     */
    public void postJsonWithTimeout(String url, Map<String, Object> params, String method, int timeout) {
        // Matches postJson except for requestType 3 and 60-second connect and read timeouts.
        this.requestType = 3;
        this.jsonParams = params;
        this.url = url;
        this.method = method;
        this.showErrorToast = true;
        Log.e("地址", url);
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder().addInterceptor(interceptor).
                connectTimeout(60, TimeUnit.SECONDS).
                readTimeout(60, TimeUnit.SECONDS).build();
        ANRequest.PostRequestBuilder pbuilder = null;
        if (TextUtils.equals(method, "put")) {
            pbuilder = AndroidNetworking.put(url);
        } else if (TextUtils.equals(method, "delete")) {
            pbuilder = AndroidNetworking.delete(url);
        } else if (TextUtils.equals(method, "patch")) {
            pbuilder = AndroidNetworking.patch(url);
        } else {
            pbuilder = AndroidNetworking.post(url);
        }

        pbuilder.setContentType("application/json; charset=utf-8");
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(app.gson.toJson(params));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        Log.e("json数据", jsonObject.toString());
        pbuilder.addJSONObjectBody(jsonObject).setOkHttpClient(okHttpClient);
        try {
            pbuilder.addHeaders("version", "" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
            pbuilder.addHeaders("client", "Android");
            UserModel userModel = app.getUserModel();
            if (userModel != null && !TextUtils.isEmpty(userModel.getAccessToken())) {
                pbuilder.addHeaders("token", userModel.getAccessToken());
            }
            pbuilder.setUserAgent(new StringBuffer()
                    .append("version:" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName)
                    .append("/")
                    .append("client:Android")
                    .toString());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        mainRequest = pbuilder.build();
    }

    //准备下载
    public void prepareDownload(String uri, String dirPath, String fileName) {
        // Only builds the request; startDownload() sends it and the library writes the file into
        // dirPath under fileName.
        downloadRequest = AndroidNetworking.download(uri, dirPath, fileName)
                .setTag("download").build();
    }


    /**
     * A null argument is ignored, so a listener once set cannot be cleared through this setter;
     * the other two setters behave the same way.
     */
    public void setResponseListener(ResponseListener lsnr) {
        if (lsnr != null) {
            responseListener = lsnr;
        }
    }

    public void setProgressListener(ProgressListener lsnr) {
        if (lsnr != null) {
            progressListener = lsnr;
        }
    }

    public void setErrorListener(RequestErrorListener lsnr) {
        if (lsnr != null) {
            errorListener = lsnr;
        }
    }


    //通知请求成功
    public void notifySuccess(JSONObject response) {
        if (responseListener != null) {
            responseListener.onRequestSuccess(response);
        }
    }

    //通知请求失败
    public void notifyFail(String errorMsg, int errorCode) {
        if (responseListener != null) {
            responseListener.onRequestFail(errorMsg, errorCode);
        }
    }

    //通知上传或下载进度
    private void notifyProgress(int percent) {
        if (progressListener != null) {
            progressListener.onProgress(percent);
        }
    }

    //通知错误类型
    private void notifyError(String errorMsg) {
        if (errorListener != null) {
            errorListener.onRequestError(errorMsg);
        }
    }

    //监听网络请求过程
    public interface RequestObserver {

    }

    public void setRequestObserver(RequestObserver observer) {
    }

    public void setLogTag(String tag) {
        logTag = tag;
    }


    /**
     * 处理错误信息（token失效之类的）
     */
    public void handleError(int statusCode, String statusMsg) {
        // Both branches act the same. A 403 shows the re-login toast, posts EventMessage 21 and
        // calls app.logout(); any other code toasts statusMsg only when showErrorToast is set.
        if (TextUtils.isEmpty(method)) {
            if (statusCode == 403) {
                ToastUtil.show("登录失效，请重新登录");
                EventBusUtil.post(new EventMessage(21, "退出"));
                app.logout();
            } else {
                ToastUtil.showToastIf(statusMsg,showErrorToast);
            }
            return;
        }
        if (statusCode == 403) {
            ToastUtil.show("登录失效，请重新登录");
            EventBusUtil.post(new EventMessage(21, "退出"));
            app.logout();
        } else {
            ToastUtil.showToastIf(statusMsg,showErrorToast);
        }

    }


    /**
     * 将请求划为3档
     */
    public int classifyState(int conflictCode, int limit, int tokenCheckFlag) {
        // With limit 5: (0, 5, 1) gives TYPE_NONE; (0, 5, 0) and (3, 5, 0) give TYPE_LOW; (5, 5,
        // 1) gives TYPE_HIGH, because 5 is not below the limit.
        if (conflictCode == 0 && tokenCheckFlag == 1) {
            return TYPE_NONE;
        } else if (conflictCode < limit) {
            return TYPE_LOW;
        } else {
            return TYPE_HIGH;
        }
    }

    /**
     * These are instance fields, not constants, so classifyState returns whatever values they hold
     * on this object.
     */
    public int TYPE_NONE = 0;
    public int TYPE_LOW = 1;
    public int TYPE_HIGH = 2;

    public void checkUpdate(String msg, String url) {
        // Shows AllenVersionChecker's download-only flow, using the server's message and URL
        // instead of a version query.
        com.allenliu.versionchecklib.v2.AllenVersionChecker versionChecker = com.allenliu.versionchecklib.v2.AllenVersionChecker.getInstance();
        com.allenliu.versionchecklib.v2.builder.UIData uiData = com.allenliu.versionchecklib.v2.builder.UIData.create();
        uiData.setContent(msg);
        uiData.setDownloadUrl(url);
        uiData.setTitle("新版本来了");
        com.allenliu.versionchecklib.v2.builder.DownloadBuilder downloadBuilder = versionChecker.downloadOnly(uiData);
        downloadBuilder.setCustomVersionDialogListener(new com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener() {
            @Override
            public Dialog getCustomVersionDialog(Context context, com.allenliu.versionchecklib.v2.builder.UIData ui) {
                // The dialog gets both this request's context and the context the library
                // supplies.
                UpdateDialog customDialog = new UpdateDialog(NetworkRequest.this.context, context);
                customDialog.setTopImage(R.mipmap.bc_bg_update_logo);
                customDialog.showMark(ui.getContent(), R.attr.font_color_tint, 13);
                customDialog.showCommitText("立即更新");
                return customDialog;
            }
        });
        downloadBuilder.setForceUpdateListener(new com.allenliu.versionchecklib.v2.callback.ForceUpdateListener() {
            @Override
            public void onShouldForceUpdate() {
                // Forced update and cancel both post event 52, so subscribers cannot tell the two
                // apart.
                EventBusUtil.post(new EventMessage(52));
            }
        });
        downloadBuilder.setOnCancelListener(new com.allenliu.versionchecklib.callback.OnCancelListener() {
            @Override
            public void onCancel() {
                EventBusUtil.post(new EventMessage(52));
            }
        });
        // Runs with the context given to the constructor.
        downloadBuilder.executeMission(context);
    }


}
