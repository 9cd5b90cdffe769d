package com.altavik.basecommon.widget.graffiti;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The settings of GraffitiActivity's drawing, kept across a restart of the screen.
 */
public class GraffitiParams implements Parcelable {

    /**
     * The picture to draw on.
     */
    public String mImagePath;

    /**
     * The picture an eraser would uncover, and whether it is scaled to the picture drawn on;
     * handed to GraffitiView, whose pens do not erase.
     */
    public String mEraserPath;
    public boolean mEraserImageIsResizeable = true;

    /**
     * Whether strokes may show outside the picture.
     */
    public boolean mIsDrawableOutside;

    /**
     * Milliseconds from a tap on the drawing to the control panel showing or hiding.
     */
    public long mChangePanelVisibilityDelay = 800;

    public GraffitiParams() {
    }

    protected GraffitiParams(Parcel in) {
        mImagePath = in.readString();
        mEraserPath = in.readString();
        mEraserImageIsResizeable = in.readInt() != 0;
        mIsDrawableOutside = in.readInt() != 0;
        mChangePanelVisibilityDelay = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mImagePath);
        dest.writeString(mEraserPath);
        dest.writeInt(mEraserImageIsResizeable ? 1 : 0);
        dest.writeInt(mIsDrawableOutside ? 1 : 0);
        dest.writeLong(mChangePanelVisibilityDelay);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GraffitiParams> CREATOR = new Creator<GraffitiParams>() {
        @Override
        public GraffitiParams createFromParcel(Parcel in) {
            return new GraffitiParams(in);
        }

        @Override
        public GraffitiParams[] newArray(int size) {
            return new GraffitiParams[size];
        }
    };
}
