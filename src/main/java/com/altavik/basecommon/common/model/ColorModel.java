/*
 * Pairs a color string with a checked flag and passes them between components as a Parcelable. The
 * color is written first and the flag follows as one byte.
 */
package com.altavik.basecommon.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ColorModel implements Parcelable {

    private String color;
    private boolean isChecked;

    public ColorModel() {
    }


    public String getColor() {
        return color;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The setter name drops the "is" prefix, but it writes the same isChecked field that
     * isChecked() reads.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setColor(String color) {
        this.color = color;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.color);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    protected ColorModel(Parcel in) {
        this.color = in.readString();
        // Any nonzero byte reads back as true; writeToParcel only ever writes 1 or 0.
        this.isChecked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ColorModel> CREATOR = new Parcelable.Creator<ColorModel>() {
        @Override
        public ColorModel createFromParcel(Parcel source) {
            return new ColorModel(source);
        }

        @Override
        public ColorModel[] newArray(int size) {
            return new ColorModel[size];
        }
    };
}
