package com.altavik.basecommon.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

/**
 * Builds shape and state backgrounds for views. -1 in an argument of createShape means "not set".
 */
public class ViewUtil {

    /** Corner radius in px of the small rounded backgrounds (5dp). */
    public static final int CORNER_RADIUS = Math.round(5 * Resources.getSystem().getDisplayMetrics().density);

    public ViewUtil(Context context) {
        // The drawables are built without resources; the context is not needed.
    }

    /**
     * A shape filled with solidColor; stroke, corner radius (px) and shape type (a GradientDrawable
     * shape) only when not -1.
     */
    public GradientDrawable createShape(int strokeWidth, int strokeColor, int cornerRadius, int solidColor, int shape) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(solidColor);
        if (cornerRadius != -1) {
            drawable.setCornerRadius(cornerRadius);
        }
        if (strokeWidth != -1) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        if (shape != -1) {
            drawable.setShape(shape);
        }
        return drawable;
    }

    /**
     * normal, shown while pressed, shown while disabled (disabled may be null).
     */
    public StateListDrawable createSelector(Drawable normal, Drawable pressed, Drawable disabled) {
        StateListDrawable drawable = new StateListDrawable();
        if (pressed != null) {
            drawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressed);
        }
        if (disabled != null) {
            drawable.addState(new int[]{-android.R.attr.state_enabled}, disabled);
        }
        if (normal != null) {
            drawable.addState(new int[]{}, normal);
        }
        return drawable;
    }

    public void setBackground(View view, Drawable drawable) {
        if (view != null) {
            view.setBackground(drawable);
        }
    }
}
