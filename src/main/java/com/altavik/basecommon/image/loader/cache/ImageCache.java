package com.altavik.basecommon.image.loader.cache;

import com.altavik.basecommon.util.imageloader.ImageLoadCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * The images being loaded for the image viewer, each with the callback waiting for it: an image
 * is put in when its load starts and taken out when the load ends or the viewer closes.
 */
public class ImageCache {

    private static final Map<String, ImageLoadCallback> LOADING = new HashMap<>();

    private ImageCache() {
    }

    public static synchronized void cacheImage(String url, ImageLoadCallback callback) {
        LOADING.put(url, callback);
    }

    public static synchronized void deleteCache(String url) {
        LOADING.remove(url);
    }
}
