package com.altavik.basecommon.utils.overlay.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * Shows a view floating above the screen in its own window, and takes it away. Over an activity
 * the window belongs to that activity; from any other context it is a system overlay window,
 * which needs the "draw over other apps" permission.
 */
public class FloatingOverlay {

    private final View view;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params;
    private boolean showing;

    public FloatingOverlay(View view, Context context) {
        this.view = view;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int type;
        if (context instanceof Activity) {
            type = WindowManager.LayoutParams.TYPE_APPLICATION;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
    }

    public void show() {
        if (showing || windowManager == null) {
            return;
        }
        windowManager.addView(view, params);
        showing = true;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        windowManager.removeView(view);
        showing = false;
    }
}
