// Stand-in for AllenVersionChecker (not served by any registry): shows the update dialog; on commit downloads the apk
// (through the networking stand-in) and opens the installer; on cancel or a failed download tells the listeners.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;

import java.io.File;

public class DownloadBuilder {
    private static final String APK_NAME = "update.apk";

    private final UIData uiData;
    private CustomVersionDialogListener customVersionDialogListener;
    private ForceUpdateListener forceUpdateListener;
    private OnCancelListener onCancelListener;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        customVersionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) {
        forceUpdateListener = listener;
        return this;
    }

    public DownloadBuilder setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public void executeMission(final Context context) {
        // This stub has no built-in dialog, so a custom dialog listener must be set before this
        // call; the library falls back to its own update dialog when none is given.
        final Dialog dialog = customVersionDialogListener.getCustomVersionDialog(context, uiData);
        View commit = find(dialog, "versionchecklib_version_dialog_commit");
        if (commit != null) {
            commit.setOnClickListener(v -> {
                dialog.dismiss();
                download(context);
            });
        }
        View cancel = find(dialog, "versionchecklib_version_dialog_cancel");
        if (cancel != null) {
            cancel.setOnClickListener(v -> dialog.cancel());
        }
        dialog.setOnCancelListener(d -> cancelled());
        dialog.show();
    }

    /** The dialog's view with the given id name (the app's layout names it), or null. */
    private static View find(Dialog dialog, String name) {
        Context context = dialog.getContext();
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? dialog.findViewById(id) : null;
    }

    private void download(final Context context) {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        final File apk = new File(dir, APK_NAME);
        AndroidNetworking.download(uiData.getDownloadUrl(), dir.getPath(), APK_NAME).build()
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        install(context, apk);
                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.e("DownloadBuilder", "apk download failed: " + anError.getErrorDetail());
                        cancelled();
                    }
                });
    }

    private static void install(Context context, File apk) {
        // The stub gives the installer a plain file URI, while the library serves the apk through
        // its own FileProvider on newer Android versions.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // No installer, or file: URIs refused on this system.
            Log.e("DownloadBuilder", "cannot open the installer", e);
        }
    }

    private void cancelled() {
        if (onCancelListener != null) {
            onCancelListener.onCancel();
        }
        if (forceUpdateListener != null) {
            forceUpdateListener.onShouldForceUpdate();
        }
    }
}
