// Stand-in for PictureSelector's selection options (served, but built on AndroidX, which does not load beside the
// support library). The library's own gallery screen can't be had here, so forResult opens nothing and no result comes.
package com.luck.picture.lib;

public final class PictureSelectionModel {
    PictureSelectionModel() {
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        return this;
    }

    public PictureSelectionModel maxVideoSelectNum(int maxVideoSelectNum) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        return this;
    }

    public void forResult(int requestCode) {
    }
}
