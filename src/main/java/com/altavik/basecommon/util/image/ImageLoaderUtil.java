/*
 * Starts image loads with Glide, each only after canLoad has checked the context. loadImage turns
 * an ImageLoadConfig into Glide request options and a model, then loads into the config's view.
 * loadBitmap decodes a url or path to a Bitmap and reports the result through an
 * ImageLoadCallback.
 */
package com.altavik.basecommon.util.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.altavik.basecommon.util.imageloader.ImageLoadCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads images with Glide.
 */
public class ImageLoaderUtil {

    /**
     * Loads config's url (or resource) into its view, with its placeholder, error image, size and
     * type.
     */
    public void loadImage(Context context, ImageLoadConfig config) {
        // Returns without loading when there is no config, no target view, or no context that can
        // load.
        if (config == null || config.getImageView() == null || !canLoad(context)) {
            return;
        }
        RequestOptions options = new RequestOptions();
        if (config.getPlaceholder() != 0) {
            options = options.placeholder(config.getPlaceholder());
        }
        if (config.getErrorImage() != 0) {
            options = options.error(config.getErrorImage());
        }
        // Both sides must be positive, so a size of 0 x 300 leaves sizing to the view.
        if (config.getWidth() > 0 && config.getHeight() > 0) {
            options = options.override(config.getWidth(), config.getHeight());
        }
        if (config.getType() == ImageLoadConfig.TYPE_CENTER_CROP) {
            options = options.centerCrop();
        }
        // A non-empty url wins over a resource: url "" with a resource set loads the resource.
        // With neither set, the model stays null.
        Object model;
        if (!TextUtils.isEmpty(config.getUrl())) {
            model = config.getUrl();
        } else if (config.getResource() != 0) {
            model = config.getResource();
        } else {
            model = null;
        }
        Glide.with(context).load(model).apply(options).into(config.getImageView());
    }

    /**
     * Loads url (or a file path) as a bitmap and hands it to callback.
     */
    public void loadBitmap(Context context, final String url, final ImageLoadCallback callback) {
        if (!canLoad(context)) {
            return;
        }
        // The target holds no view, so the bitmap reaches the caller only through the callback;
        // with a null callback the result is dropped.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.onSuccess(url, resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (callback != null) {
                    callback.onFailed("failed to load " + url);
                }
            }

            // The bitmap is not kept here, so there is nothing to release when Glide clears the
            // load.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Glide refuses to start a load for an activity that is finishing or destroyed.
     */
    private boolean canLoad(Context context) {
        if (context == null) {
            return false;
        }
        // Contexts that are not activities, such as the application context, always pass.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
