// Stand-in for PictureSelector (served, but built on AndroidX, which does not load beside the support library).
package com.luck.picture.lib;

import android.app.Activity;

public final class PictureSelector {
    private PictureSelector() {
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector();
    }

    /** mimeType: PictureMimeType.ofImage() or ofVideo(). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel();
    }
}
