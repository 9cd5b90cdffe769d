package com.altavik.basecommon.util;

import java.util.Locale;

/**
 * Tells GIF images by their file name.
 */
public final class GifUtil {

    private GifUtil() {
    }

    /**
     * True when the name ends in ".gif", in any case; false for null.
     */
    public static boolean isGif(String fileName) {
        return fileName != null && fileName.trim().toLowerCase(Locale.ROOT).endsWith(".gif");
    }
}
