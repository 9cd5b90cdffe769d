// Stand-in for PictureSelector's PictureMimeType (served, but built on AndroidX, which does not load beside the
// support library): the kinds of media a gallery may open with.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
