package com.altavik.basecommon.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.altavik.basecommon.base.BaseApplication;

/**
 * Short toasts shown through the application (BaseApplication.instance), from any thread. A new
 * toast replaces the one still on screen.
 */
public class ToastUtil {

    private static Handler mainHandler;
    private static Toast lastToast;

    public static void show(final String message) {
        if (TextUtils.isEmpty(message) || BaseApplication.instance == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(message);
            return;
        }
        synchronized (ToastUtil.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                showNow(message);
            }
        });
    }

    /**
     * Shows the message only when show is true (NetworkRequest passes its showErrorToast flag).
     */
    public static void showToastIf(String message, boolean show) {
        if (show) {
            show(message);
        }
    }

    private static void showNow(String message) {
        if (lastToast != null) {
            lastToast.cancel();
        }
        lastToast = Toast.makeText(BaseApplication.instance, message, Toast.LENGTH_SHORT);
        lastToast.show();
    }
}
