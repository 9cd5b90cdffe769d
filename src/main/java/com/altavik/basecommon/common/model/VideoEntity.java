/*
 * Describes a video and its thumbnail as ten strings, filled by Gson from JSON where the thumbnail
 * keys use the thumb_ prefix and the others match the field names, and sent between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor handle the ten fields in
 * one shared order, and CREATOR uses that constructor to rebuild instances.
 */
package com.altavik.basecommon.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VideoEntity implements Parcelable {

    private String hash;
    private String url;
    private String name;
    /**
     * Width and height, like the thumbnail sizes, are kept as text rather than numbers, so any
     * numeric use needs parsing, which fails on null or non-numeric values.
     */
    private String width;
    private String height;

    /**
     * Gson fills these five fields from the thumb_ prefixed keys; without the annotations it would
     * look for keys spelled like the Java field names.
     */
    @SerializedName("thumb_url")
    private String thumbUrl;
    @SerializedName("thumb_hash")
    private String thumbHash;
    @SerializedName("thumb_width")
    private String thumbWidth;
    @SerializedName("thumb_height")
    private String thumbHeight;
    @SerializedName("thumb_name")
    private String thumbName;

    public VideoEntity() {
    }

    public String getHash() {
        return hash;
    }

    public String getHeight() {
        return height;
    }

    public String getName() {
        return name;
    }

    public String getThumbHash() {
        return thumbHash;
    }

    public String getThumbHeight() {
        return thumbHeight;
    }

    public String getThumbName() {
        return thumbName;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getThumbWidth() {
        return thumbWidth;
    }

    public String getUrl() {
        return url;
    }

    public String getWidth() {
        return width;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setThumbHash(String thumbHash) {
        this.thumbHash = thumbHash;
    }

    public void setThumbHeight(String thumbHeight) {
        this.thumbHeight = thumbHeight;
    }

    public void setThumbName(String thumbName) {
        this.thumbName = thumbName;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setThumbWidth(String thumbWidth) {
        this.thumbWidth = thumbWidth;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The main video fields go first and the thumbnail fields after, and the Parcel
        // constructor must read them in the same sequence because a Parcel stores values by
        // position, not by name.
        dest.writeString(this.hash);
        dest.writeString(this.url);
        dest.writeString(this.name);
        dest.writeString(this.width);
        dest.writeString(this.height);
        dest.writeString(this.thumbUrl);
        dest.writeString(this.thumbHash);
        dest.writeString(this.thumbWidth);
        dest.writeString(this.thumbHeight);
        dest.writeString(this.thumbName);
    }

    /**
     * Reads the ten strings in writeToParcel's order: the fourth value read is width, so adding a
     * field to only one of the two methods would put height's text into width.
     */
    protected VideoEntity(Parcel in) {
        this.hash = in.readString();
        this.url = in.readString();
        this.name = in.readString();
        this.width = in.readString();
        this.height = in.readString();
        this.thumbUrl = in.readString();
        this.thumbHash = in.readString();
        this.thumbWidth = in.readString();
        this.thumbHeight = in.readString();
        this.thumbName = in.readString();
    }

    public static final Parcelable.Creator<VideoEntity> CREATOR = new Parcelable.Creator<VideoEntity>() {
        @Override
        public VideoEntity createFromParcel(Parcel source) {
            return new VideoEntity(source);
        }

        @Override
        public VideoEntity[] newArray(int size) {
            return new VideoEntity[size];
        }
    };
}
