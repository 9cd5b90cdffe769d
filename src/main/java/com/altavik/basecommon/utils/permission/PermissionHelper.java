package com.altavik.basecommon.utils.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests for the base screens: checks, asks (after a rationale dialog when
 * the system says one is due) and reports the answer to the screen's {@link PermissionCallbacks}.
 * A screen that comes back from the app's settings page gets request code {@link #SETTINGS_REQUEST_CODE}.
 */
public class PermissionHelper {

    /**
     * Request code of the app-settings page opened by {@link #showDeniedDialog}.
     */
    private static final int SETTINGS_REQUEST_CODE = 16061;

    /**
     * Implemented by the screen (activity or fragment) that asks.
     */
    public interface PermissionCallbacks {
        void onEasyPermissionGranted(int requestCode, String... perms);

        void onEasyPermissionDenied(int requestCode, String... perms);
    }

    private final Object host;
    private int requestCode;
    private String[] permissions = new String[0];
    private String rationale;

    private PermissionHelper(Object host) {
        this.host = host;
    }

    public static PermissionHelper with(Activity activity) {
        return new PermissionHelper(activity);
    }

    public static PermissionHelper with(Fragment fragment) {
        return new PermissionHelper(fragment);
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setPermissions(String[] permissions) {
        this.permissions = permissions == null ? new String[0] : permissions;
    }

    /**
     * The name of what is asked for, shown in the rationale dialog.
     */
    public void setRationale(String rationale) {
        this.rationale = rationale;
    }

    /**
     * Reports "granted" at once when every permission is held. Otherwise asks the system, first
     * explaining why in a dialog when the system says so (its cancel reports "denied").
     */
    public void request() {
        final Activity activity = getActivity(host);
        if (activity == null) {
            return;
        }
        if (hasPermissions(activity, permissions)) {
            callbacks(host).onEasyPermissionGranted(requestCode, permissions);
            return;
        }
        boolean explain = false;
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                explain = true;
                break;
            }
        }
        if (explain && !TextUtils.isEmpty(rationale)) {
            new AlertDialog.Builder(activity)
                    .setMessage("需要" + rationale + "权限才能继续")
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            askSystem();
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callbacks(host).onEasyPermissionDenied(requestCode, permissions);
                        }
                    })
                    .show();
        } else {
            askSystem();
        }
    }

    private void askSystem() {
        if (host instanceof Fragment) {
            ((Fragment) host).requestPermissions(permissions, requestCode);
        } else {
            ActivityCompat.requestPermissions((Activity) host, permissions, requestCode);
        }
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        if (context == null) {
            return false;
        }
        if (permissions == null) {
            return true;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Hands the system's answer to the receiver (a {@link PermissionCallbacks} activity or
     * fragment): "granted" when every permission was granted, otherwise "denied" with the ones
     * refused.
     */
    public static void onRequestPermissionsResult(Object receiver, int requestCode, String[] permissions, int[] grantResults) {
        if (!(receiver instanceof PermissionCallbacks) || permissions == null || grantResults == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        PermissionCallbacks callbacks = (PermissionCallbacks) receiver;
        if (permissions.length > 0 && denied.isEmpty() && grantResults.length >= permissions.length) {
            callbacks.onEasyPermissionGranted(requestCode, permissions);
        } else {
            callbacks.onEasyPermissionDenied(requestCode, denied.toArray(new String[0]));
        }
    }

    /**
     * When one of the denied permissions can no longer be asked for (the user chose "don't ask
     * again"), shows a dialog with the message whose positive button opens the app's settings page
     * (the host gets {@link #SETTINGS_REQUEST_CODE} back) and whose negative button runs
     * {@code onNegative}; returns true. Otherwise shows nothing and returns false.
     */
    public static boolean showDeniedDialog(final Object host, String message, int positiveText, int negativeText,
                                           DialogInterface.OnClickListener onNegative, String... deniedPerms) {
        final Activity activity = getActivity(host);
        if (activity == null || deniedPerms == null) {
            return false;
        }
        boolean permanentlyDenied = false;
        for (String permission : deniedPerms) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                permanentlyDenied = true;
                break;
            }
        }
        if (!permanentlyDenied) {
            return false;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        if (host instanceof Fragment) {
                            ((Fragment) host).startActivityForResult(intent, SETTINGS_REQUEST_CODE);
                        } else {
                            activity.startActivityForResult(intent, SETTINGS_REQUEST_CODE);
                        }
                    }
                })
                .setNegativeButton(negativeText, onNegative)
                .show();
        return true;
    }

    private static Activity getActivity(Object host) {
        if (host instanceof Fragment) {
            return ((Fragment) host).getActivity();
        }
        return host instanceof Activity ? (Activity) host : null;
    }

    private static PermissionCallbacks callbacks(Object host) {
        return (PermissionCallbacks) host;
    }
}
