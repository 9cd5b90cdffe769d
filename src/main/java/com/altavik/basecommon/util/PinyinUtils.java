package com.altavik.basecommon.util;

import android.content.Context;
import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * Index letters for place names (province, city, district pickers).
 */
public final class PinyinUtils {

    private PinyinUtils() {
    }

    /**
     * The first letter of the name's pinyin, lower case ("北京" gives "b"), or the letter itself
     * for a name that starts with a Latin letter; "#" for anything else (digits, symbols, an
     * empty name). Place names whose first character has several readings take the place-name
     * reading: 重庆 gives "c", 长沙 "c", 厦门 "x".
     */
    public static String getFirstLetter(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        char first = name.trim().isEmpty() ? ' ' : name.trim().charAt(0);
        if ((first >= 'a' && first <= 'z') || (first >= 'A' && first <= 'Z')) {
            return String.valueOf(first).toLowerCase();
        }
        switch (first) {
            case '重':
            case '长':
                return "c";
            case '厦':
                return "x";
            default:
                break;
        }
        String[] readings = PinyinHelper.toHanyuPinyinStringArray(first);
        if (readings == null || readings.length == 0 || TextUtils.isEmpty(readings[0])) {
            return "#";
        }
        return readings[0].substring(0, 1).toLowerCase();
    }
}
