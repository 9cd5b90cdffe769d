package com.altavik.basecommon.utils;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;

/**
 * Resolves colour attributes of the current theme.
 */
public class ThemeUtils {

    /**
     * The colour the theme of context gives attr (a colour value or a colour resource). An
     * attribute the theme does not define gives transparent.
     */
    public static int getAttrColor(int attr, Context context) {
        TypedValue value = new TypedValue();
        if (context == null || !context.getTheme().resolveAttribute(attr, value, true)) {
            return Color.TRANSPARENT;
        }
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        if (value.resourceId != 0) {
            return ContextCompat.getColor(context, value.resourceId);
        }
        return value.data;
    }
}
