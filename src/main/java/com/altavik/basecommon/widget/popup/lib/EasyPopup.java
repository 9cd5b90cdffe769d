package com.altavik.basecommon.widget.popup.lib;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.PopupWindow;

/**
 * A PopupWindow set up in a chain: setContentView(layout), the options, then createPopup(); shown
 * with PopupWindow's own showAsDropDown / showAtLocation. With the background dim on, the screen
 * behind is darkened by the dim value while the popup is showing.
 */
public class EasyPopup extends PopupWindow {

    private final Context context;
    private int layoutRes;
    private boolean focusAndOutsideEnable;
    private boolean backgroundDimEnable;
    private float dimValue = 0.7f;
    private ViewGroup dimmedRoot;
    private ColorDrawable dimDrawable;

    public EasyPopup(Context context) {
        super(context);
        this.context = context;
    }

    public EasyPopup setContentView(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    /**
     * true: the popup takes focus and a touch outside it closes it.
     */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        this.focusAndOutsideEnable = enable;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean enable) {
        this.backgroundDimEnable = enable;
        return this;
    }

    /**
     * How dark the screen behind gets, 0 (not at all) to 1 (black).
     */
    public EasyPopup setDimValue(float dimValue) {
        this.dimValue = dimValue;
        return this;
    }

    /**
     * Inflates the content layout and applies the options; call before showing.
     */
    public EasyPopup createPopup() {
        if (layoutRes != 0) {
            setContentView(LayoutInflater.from(context).inflate(layoutRes, null));
        }
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(focusAndOutsideEnable);
        setOutsideTouchable(focusAndOutsideEnable);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    public View getView(int id) {
        return getContentView() == null ? null : getContentView().findViewById(id);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        dimBehind();
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        dimBehind();
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (dimmedRoot != null) {
            dimmedRoot.getOverlay().remove(dimDrawable);
            dimmedRoot = null;
        }
    }

    private void dimBehind() {
        if (!backgroundDimEnable || dimmedRoot != null) {
            return;
        }
        Context base = context;
        while (base instanceof ContextWrapper && !(base instanceof Activity)) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        if (!(base instanceof Activity)) {
            return;
        }
        dimmedRoot = (ViewGroup) ((Activity) base).getWindow().getDecorView().getRootView();
        dimDrawable = new ColorDrawable(Color.BLACK);
        dimDrawable.setBounds(0, 0, dimmedRoot.getWidth(), dimmedRoot.getHeight());
        dimDrawable.setAlpha((int) (255 * Math.max(0f, Math.min(1f, dimValue))));
        ViewGroupOverlay overlay = dimmedRoot.getOverlay();
        overlay.add(dimDrawable);
    }
}
