package com.altavik.basecommon.util.imageloader;

import android.graphics.Bitmap;

/**
 * Result of loading an image as a bitmap (ImageLoaderUtil.loadBitmap).
 */
public interface ImageLoadCallback {

    /**
     * @param result the url or path that was loaded
     */
    void onSuccess(String result, Bitmap bitmap);

    void onFailed(String error);
}
