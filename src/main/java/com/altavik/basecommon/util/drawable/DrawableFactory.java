package com.altavik.basecommon.util.drawable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;

/**
 * Starts shape builders and makes pressed/normal backgrounds and text colours.
 */
public final class DrawableFactory {

    /** Corner radius in px of the app's rounded buttons (5dp). */
    public static final int DEFAULT_RADIUS = Math.round(5 * Resources.getSystem().getDisplayMetrics().density);

    private static Context appContext;

    private DrawableFactory() {
    }

    /**
     * Keeps the application context, which resolves the colour resources of builders whose
     * drawable is built without a view.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * A builder of a GradientDrawable of the given shape (GradientDrawable.RECTANGLE, OVAL ...).
     */
    public static DrawableBuilder create(int shape) {
        return new DrawableBuilder(shape);
    }

    /**
     * A background showing pressed while the view is pressed and normal otherwise.
     */
    public static Selector selector(Drawable pressed, Drawable normal) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        drawable.addState(new int[]{}, normal);
        return new Selector(drawable);
    }

    /**
     * Text colours: pressedColor while pressed or selected, normalColor otherwise.
     */
    public static ColorsBuilder createColors(int pressedColor, int normalColor) {
        return new ColorsBuilder(pressedColor, normalColor);
    }

    public static final class Selector {
        private final StateListDrawable drawable;

        Selector(StateListDrawable drawable) {
            this.drawable = drawable;
        }

        public void into(View view) {
            view.setBackground(drawable);
        }
    }

    public static final class ColorsBuilder {
        private final int pressedColor;
        private final int normalColor;

        ColorsBuilder(int pressedColor, int normalColor) {
            this.pressedColor = pressedColor;
            this.normalColor = normalColor;
        }

        public ColorStateList build() {
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_pressed},
                    new int[]{android.R.attr.state_selected},
                    new int[]{}
            };
            return new ColorStateList(states, new int[]{pressedColor, pressedColor, normalColor});
        }
    }
}
