/*
 * Describes one attachment on a comment and carries it between components as a Parcelable. It
 * holds ids, file details, the poster's user_name and favicon, a url, a percent value and an
 * isTextFlod flag. Every field except percent and isTextFlod is a string, so size and createdt are
 * kept as text with no parsing here. writeToParcel and the Parcel constructor must handle the same
 * twelve fields in the same order.
 */
package com.altavik.basecommon.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentAffixModel implements Parcelable {

    private String id;
    private String uid;
    private String content;
    private String file_id;
    private String name;
    private String size;
    private String createdt;
    private String user_name;
    private String favicon;
    private String url;
    /**
     * Stored exactly as given; neither the setter nor the parcel steps limit it to any range.
     */
    private int percent;
    /**
     * Starts false and crosses the Parcel as a single byte.
     */
    private boolean isTextFlod;

    public CommentAffixModel() {
    }

    public String getContent() {
        return content;
    }

    public String getCreatedt() {
        return createdt;
    }

    public String getFavicon() {
        return favicon;
    }

    public String getFile_id() {
        return file_id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPercent() {
        return percent;
    }

    public String getSize() {
        return size;
    }

    public String getUid() {
        return uid;
    }

    public String getUrl() {
        return url;
    }

    public String getUser_name() {
        return user_name;
    }

    public boolean isTextFlod() {
        return isTextFlod;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedt(String createdt) {
        this.createdt = createdt;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTextFlod(boolean textFlod) {
        isTextFlod = textFlod;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ten strings are written first, then percent as an int and isTextFlod as a byte. The
        // constructor must read the same types in the same positions, because reading an int where
        // a string was written misaligns every later value.
        dest.writeString(this.id);
        dest.writeString(this.uid);
        dest.writeString(this.content);
        dest.writeString(this.file_id);
        dest.writeString(this.name);
        dest.writeString(this.size);
        dest.writeString(this.createdt);
        dest.writeString(this.user_name);
        dest.writeString(this.favicon);
        dest.writeString(this.url);
        dest.writeInt(this.percent);
        dest.writeByte(this.isTextFlod ? (byte) 1 : (byte) 0);
    }

    protected CommentAffixModel(Parcel in) {
        this.id = in.readString();
        this.uid = in.readString();
        this.content = in.readString();
        this.file_id = in.readString();
        this.name = in.readString();
        this.size = in.readString();
        this.createdt = in.readString();
        this.user_name = in.readString();
        this.favicon = in.readString();
        this.url = in.readString();
        this.percent = in.readInt();
        // A written 1 reads back as true and a 0 as false.
        this.isTextFlod = in.readByte() != 0;
    }

    /**
     * Android looks this public static field up by the name CREATOR to rebuild the object. It
     * hands off to the protected constructor.
     */
    public static final Parcelable.Creator<CommentAffixModel> CREATOR = new Parcelable.Creator<CommentAffixModel>() {
        @Override
        public CommentAffixModel createFromParcel(Parcel source) {
            return new CommentAffixModel(source);
        }

        @Override
        public CommentAffixModel[] newArray(int size) {
            return new CommentAffixModel[size];
        }
    };
}
