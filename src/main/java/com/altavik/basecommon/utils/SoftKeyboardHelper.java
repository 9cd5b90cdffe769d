package com.altavik.basecommon.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the window of a view for the soft keyboard opening and closing (the visible part of the
 * window shrinking by more than a quarter of its height), and tells the listener on each change.
 */
public class SoftKeyboardHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final View view;
    private SoftKeyboardListener listener;
    private boolean keyboardOpen;

    public SoftKeyboardHelper(View view) {
        this.view = view;
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setSoftKeyboardListener(SoftKeyboardListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        View root = view.getRootView();
        int rootHeight = root.getHeight();
        if (rootHeight == 0) {
            return;
        }
        Rect visible = new Rect();
        view.getWindowVisibleDisplayFrame(visible);
        int keyboardHeight = rootHeight - visible.bottom;
        if (!keyboardOpen && keyboardHeight > rootHeight / 4) {
            keyboardOpen = true;
            if (listener != null) {
                listener.onSoftKeyboardOpened(keyboardHeight);
            }
        } else if (keyboardOpen && keyboardHeight <= rootHeight / 4) {
            keyboardOpen = false;
            if (listener != null) {
                listener.onSoftKeyboardClosed();
            }
        }
    }
}
