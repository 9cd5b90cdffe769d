package com.altavik.basecommon.utils.loading;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Shows a full-size state page (failed load with retry, or empty) in place of a list: the page
 * takes the list's place and layout in the list's parent while the list is hidden, and
 * {@link #hide()} puts the list back.
 */
public class ListLoadingController {

    private static final String ERROR_HINT = "加载失败，请检查网络后重试";
    private static final String EMPTY_HINT = "暂无数据";

    private final View list;
    private final LoadStateView stateView;
    private boolean listHidden;

    public ListLoadingController(Context context, View list) {
        this.list = list;
        this.stateView = new LoadStateView(context);
    }

    /**
     * What the retry button of the failed-load page does.
     */
    public void setClickListener(LoadStateView.ClickListener listener) {
        stateView.setClickListener(listener);
    }

    /**
     * The failed-load page with its retry button.
     */
    public void showError() {
        show(0, ERROR_HINT, true);
    }

    /**
     * The empty page with the default text.
     */
    public void showEmpty() {
        show(0, EMPTY_HINT, false);
    }

    /**
     * The empty page with the given icon and text.
     */
    public void showEmpty(int iconRes, String hint) {
        show(iconRes, hint, false);
    }

    /**
     * Removes the state page, if shown, and shows the list again.
     */
    public void hide() {
        ViewParent parent = stateView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(stateView);
        }
        if (listHidden) {
            list.setVisibility(View.VISIBLE);
            listHidden = false;
        }
    }

    private void show(int iconRes, String hint, boolean retry) {
        stateView.setState(iconRes, hint, retry);
        if (stateView.getParent() == null) {
            ViewParent parent = list.getParent();
            if (!(parent instanceof ViewGroup)) {
                return;
            }
            ViewGroup group = (ViewGroup) parent;
            group.addView(stateView, group.indexOfChild(list) + 1, list.getLayoutParams());
        }
        if (list.getVisibility() != View.GONE) {
            list.setVisibility(View.GONE);
            listHidden = true;
        }
    }
}
