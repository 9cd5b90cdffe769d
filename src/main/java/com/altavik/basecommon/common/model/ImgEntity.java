/*
 * Holds the strings describing one image and carries them across a Parcel. writeToParcel writes
 * url, sets_url, name, width and height in that order, and the Parcel constructor, called by
 * CREATOR, reads them back in the same order. url is the only field with a setter; width and
 * height are kept as strings, not numbers.
 */
package com.altavik.basecommon.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image of a comment or an advertisement: url (the thumbnail), sets_url (the full image, may be
 * empty), the file name and the pixel size as strings.
 */
public class ImgEntity implements Parcelable {

    private String url;
    private String sets_url;
    private String name;
    private String width;
    private String height;

    public ImgEntity() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSets_url() {
        return sets_url;
    }

    public String getName() {
        return name;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor field for field;
        // inserting or reordering a field on only one side shifts every later value.
        dest.writeString(this.url);
        dest.writeString(this.sets_url);
        dest.writeString(this.name);
        dest.writeString(this.width);
        dest.writeString(this.height);
    }

    /**
     * Reads the strings back in writeToParcel's order; a null written there comes back as null.
     */
    protected ImgEntity(Parcel in) {
        this.url = in.readString();
        this.sets_url = in.readString();
        this.name = in.readString();
        this.width = in.readString();
        this.height = in.readString();
    }

    public static final Parcelable.Creator<ImgEntity> CREATOR = new Parcelable.Creator<ImgEntity>() {
        @Override
        public ImgEntity createFromParcel(Parcel source) {
            return new ImgEntity(source);
        }

        @Override
        public ImgEntity[] newArray(int size) {
            return new ImgEntity[size];
        }
    };
}
