/*
 * Loads the list of home modules from saved preferences, seeding or merging it from the bundled
 * update_info.json, and downloads an installer package while showing a progress notification. The
 * constructor keeps two preference entries: local_key_v4 holds the module list, and
 * discovery_key_v4 holds the whole asset JSON, which startDownload's success path reads back as an
 * UpdateInfoModel to check the package. Downloads share the static BitmapSaver.isDownloading flag.
 * It is set on start and cleared on success, failure or error, so a second call made while one
 * runs only shows a toast. Progress callbacks feed updateProgress, which creates the notification
 * on first use and updates it afterwards.
 */
package com.altavik.basecommon.download;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.altavik.basecommon.R;
import com.altavik.basecommon.base.BaseApplication;
import com.altavik.basecommon.common.model.DiscoveryListModule;
import com.altavik.basecommon.common.model.UpdateInfoModel;
import com.altavik.basecommon.network.NetworkRequest;
import com.altavik.basecommon.util.ApkChecker;
import com.altavik.basecommon.util.AssetReader;
import com.altavik.basecommon.util.NotificationHelper;
import com.altavik.basecommon.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页模块配置加载及安装包下载
 */

public class AppUpdater {

    private Context context;

    /**
     * Null until the first progress tick or a successful finish creates it; updateProgress with
     * finished true dereferences it without a check.
     */
    private NotificationHelper notification;
    /**
     * The cast needs the application context to be a BaseApplication, or construction throws
     * ClassCastException.
     */
    private BaseApplication application;

    private String url = "";

    /**
     * Time in milliseconds of the last progress tick shown, used to throttle notification updates.
     */
    private long lastProgressTime = 0;


    public AppUpdater(Context context) {
        String[] modules = {"党员视角", "党员论坛"};
        int[] imageSrc = {
                R.mipmap.bc_bg_home_view_nofont,
                R.mipmap.bc_bg_home_bbs_nofont};
        String[]
                subModules =
                {"通知公告", "网格化管理", "组织生活统计", "排行榜", "党费缴纳", "应知应会", "党组织主页", "视频会议", "星级评比"};
        int[]
                subImageSrc =
                {
                        R.mipmap.bc_ic_home_notice,
                        R.mipmap.bc_ic_home_net,

                        R.mipmap.bc_ic_home_organization,
                        R.mipmap.bc_ic_home_bigdata,
                        R.mipmap.bc_ic_home_money,
                        R.mipmap.bc_ic_home_should_know,
                        R.mipmap.bc_ic_organization_left,
                        R.mipmap.bc_ic_home_videoconference,
                        R.mipmap.bc_ic_home_star_rating};

        int[] showMoudules = {5002,};
        this.context = context;
        this.application = ((BaseApplication) context.getApplicationContext());

        // An empty value means no module list has been saved yet, so it is seeded from the asset.
        String localJson = BitmapSaver.getString(context, "local_key_v4", "");
        if (TextUtils.isEmpty(localJson)) {
            try {
                AssetReader reader = AssetReader.getInstance(this.context);
                String str = reader.readString("update_info.json");
                JSONObject jsonObject = new JSONObject(str);
                this.modules = application.gson.fromJson(jsonObject.optJSONArray("module_list").toString(), new TypeToken<List<DiscoveryListModule>>() {
                }.getType());
                BitmapSaver.putValue(this.context, "local_key_v4", application.gson.toJson(this.modules));
                BitmapSaver.putValue(this.context, "discovery_key_v4", str);
            } catch (JSONException ignored) {
                // Nothing is stored on malformed JSON, so the next construction tries the asset
                // again.
                this.modules = new ArrayList<>();

            }
        } else {
            this.modules = application.gson.fromJson(localJson, new TypeToken<List<DiscoveryListModule>>() {
            }.getType());
            // 合并本地资源中新增的模块
            try {
                AssetReader reader = AssetReader.getInstance(this.context);
                String str = reader.readString("update_info.json");
                JSONObject jsonObject = new JSONObject(str);
                // Rewritten on every construction, so the checksum data always follows the bundled
                // file.
                BitmapSaver.putValue(this.context, "discovery_key_v4", str);
                List<DiscoveryListModule> assetModules = application.gson.fromJson(jsonObject.optJSONArray("module_list").toString(), new TypeToken<List<DiscoveryListModule>>() {
                }.getType());
                for (DiscoveryListModule module : assetModules) {
                    // Membership uses DiscoveryListModule.equals; saved modules keep their order
                    // and asset modules not yet present are appended at the end.
                    if (!this.modules.contains(module)) {
                        this.modules.add(module);
                    }
                }
            } catch (JSONException ignored) {
            }
        }
    }

    public void startDownload(String url, final String saveFileName, final boolean signatureCheck) {
        if (BitmapSaver.isDownloading) {
            ToastUtil.show("正在下载中,请稍后.");
            return;
        }
        BitmapSaver.isDownloading = true;
        // Resetting to zero lets the first tick of a new download pass the throttle.
        lastProgressTime = 0;
        this.url = url;
        NetworkRequest request = new NetworkRequest(context);
        request.prepareDownload(this.url, application.getDownloadDirPath(), saveFileName);
        request.setProgressListener(new NetworkRequest.ProgressListener() {
            @Override
            public void onProgress(int percent) {
                // Keeps the flag raised while bytes still arrive, even if another path cleared it.
                if (!BitmapSaver.isDownloading)
                    BitmapSaver.isDownloading = true;
                // Passes at most one tick per 100 ms: with the last tick shown at 1000, a tick at
                // 1050 is dropped and one at 1101 is shown.
                if (System.currentTimeMillis() - lastProgressTime > 100) {
                    lastProgressTime = System.currentTimeMillis();
                    LogUtils.e("percent",percent);
                    updateProgress(percent, false);
                }
            }
        });
        request.setResponseListener(new NetworkRequest.ResponseListener() {
            @Override
            public void onRequestFail(String msg, int errorCode) {
                if (notification != null)
                    notification.dismiss();
                ToastUtil.show("下载失败");
                BitmapSaver.isDownloading = false;
            }

            @Override
            public void onRequestSuccess(JSONObject json) {
                // Success can arrive before any progress tick, and the finished branch of
                // updateProgress needs a notification.
                if (notification == null)
                    showNotification();
                updateProgress(100, true);
                String path = application.getDownloadDirPath() + "/" + saveFileName;
                if (signatureCheck) {
                    String discoveryJson = BitmapSaver.getString(context, "discovery_key_v4", "");
                    UpdateInfoModel resultModel = application.gson.fromJson(discoveryJson, new TypeToken<UpdateInfoModel>() {
                    }.getType());
                    // Installs only when the signature, apk and dex values all match the asset's;
                    // TextUtils.equals counts two nulls as equal.
                    if (TextUtils.equals(ApkChecker.getSign(context, path), resultModel.getSign())
                            && TextUtils.equals(ApkChecker.getApk(path), resultModel.getApk())
                            && TextUtils.equals(ApkChecker.getDex(path), resultModel.getDex()))
                        application.installApk(path);
                    else ToastUtil.show("APK未校验成功，安装失败");
                } else
                    application.installApk(path);
                // Cleared after the install call, whichever branch ran, so a new download can
                // start.
                BitmapSaver.isDownloading = false;
            }
        });
        request.setErrorListener(new NetworkRequest.RequestErrorListener() {
            @Override
            public void onRequestError(String s) {
                if (notification != null)
                    notification.dismiss();
                ToastUtil.show("下载失败");
                BitmapSaver.isDownloading = false;

            }
        });
        request.startDownload();
    }

    public void updateProgress(final int progress, final boolean finished) {
        if (finished) {
            // A progress of 0 of 0 removes the bar, leaving only the text.
            notification.builder.setContentText("下载完成").setProgress(0, 0, false);
            notification.update();
            notification.dismiss();
        } else {
            // With no notification yet, this tick only creates one showing 0%; a first tick at 12%
            // is shown as 0% until the next tick passes the throttle.
            if (notification != null) {
                // Each tick posts its update from a new thread, leaving the calling thread free.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (!finished) {
                            notification.builder.
                                    setContentText(progress + "%")
                                    .setProgress(100, progress, false);
                            notification.update();
                        }
                    }
                }).start();
            } else showNotification();

        }

    }


    private void showNotification() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The request code and the id use the low 32 bits of the current time, so each call makes
        // a new notification instead of replacing an earlier one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent
                .FLAG_UPDATE_CURRENT);
        int icon = R.mipmap.logo;
        int id = (int) System.currentTimeMillis();


        notification = new NotificationHelper(context, id);
        //获取通知栏对象
        notification.show(pendingIntent, icon, "您有一条下载通知", "应用下载中", "0%", false, false, false);
    }

    /**
     * Home modules from local_key_v4 merged with the asset's module_list; empty if the seeding
     * JSON is malformed.
     */
    private List<DiscoveryListModule> modules = new ArrayList<>();

}
