package com.altavik.basecommon.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Click listener that ignores repeated clicks on a view within a short time. Subclasses override
 * onClick(View) and call super.onClick(v) first: that makes the view ignore taps for
 * MIN_CLICK_INTERVAL ms, after which it takes clicks again.
 */
public abstract class SafeClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 500;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    @Override
    public void onClick(final View v) {
        if (v == null || !v.isClickable()) {
            return;
        }
        v.setClickable(false);
        HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                v.setClickable(true);
            }
        }, MIN_CLICK_INTERVAL);
    }
}
