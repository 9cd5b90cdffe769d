package com.altavik.basecommon.util.image;

import android.widget.ImageView;

/**
 * What ImageLoaderUtil loads and how: an url (or a drawable resource), the target view, the
 * placeholder and error drawables, a size to load at and the type (TYPE_CENTER_CROP crops the
 * image to fill the size).
 */
public class ImageLoadConfig {

    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_CENTER_CROP = 1;

    private final String url;
    private final int resource;
    private final ImageView imageView;
    private final int placeholder;
    private final int errorImage;
    private final int type;
    private final int width;
    private final int height;

    private ImageLoadConfig(Builder builder) {
        this.url = builder.url;
        this.resource = builder.resource;
        this.imageView = builder.imageView;
        this.placeholder = builder.placeholder;
        this.errorImage = builder.errorImage;
        this.type = builder.type;
        this.width = builder.width;
        this.height = builder.height;
    }

    public String getUrl() {
        return url;
    }

    public int getResource() {
        return resource;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public int getErrorImage() {
        return errorImage;
    }

    public int getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static class Builder {
        private String url;
        private int resource;
        private ImageView imageView;
        private int placeholder;
        private int errorImage;
        private int type = TYPE_DEFAULT;
        private int width;
        private int height;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * A drawable resource to load instead of an url.
         */
        public Builder resource(int resId) {
            this.resource = resId;
            return this;
        }

        public Builder setImageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder setPlaceholder(int resId) {
            this.placeholder = resId;
            return this;
        }

        public Builder setErrorImage(int resId) {
            this.errorImage = resId;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * Loads the image at width x height px instead of the view's size.
         */
        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public ImageLoadConfig build() {
            return new ImageLoadConfig(this);
        }
    }
}
