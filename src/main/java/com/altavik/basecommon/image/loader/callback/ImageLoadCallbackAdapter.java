package com.altavik.basecommon.image.loader.callback;

import android.graphics.Bitmap;

import com.altavik.basecommon.util.imageloader.ImageLoadCallback;

/**
 * An ImageLoadCallback that does nothing; subclasses override what they need.
 */
public abstract class ImageLoadCallbackAdapter implements ImageLoadCallback {

    @Override
    public void onSuccess(String result, Bitmap bitmap) {
    }

    @Override
    public void onFailed(String error) {
    }
}
