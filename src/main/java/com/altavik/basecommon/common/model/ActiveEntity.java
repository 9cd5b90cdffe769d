/*
 * Carries an int img, a name and a content string between components as a Parcelable.
 * writeToParcel and the Parcel constructor both use the order img, name, content.
 */
package com.altavik.basecommon.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ActiveEntity implements Parcelable {
    private int img;
    private String name;
    private String content;

    public ActiveEntity() {
    }

    public String getContent() {
        return content;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // img is a primitive int, so an unset value is written and read back as 0, never null.
        dest.writeInt(this.img);
        dest.writeString(this.name);
        dest.writeString(this.content);
    }

    protected ActiveEntity(Parcel in) {
        this.img = in.readInt();
        this.name = in.readString();
        this.content = in.readString();
    }

    /**
     * CREATOR rebuilds each instance through the protected Parcel constructor. newArray only
     * allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<ActiveEntity> CREATOR = new Parcelable.Creator<ActiveEntity>() {
        @Override
        public ActiveEntity createFromParcel(Parcel source) {
            return new ActiveEntity(source);
        }

        @Override
        public ActiveEntity[] newArray(int size) {
            return new ActiveEntity[size];
        }
    };
}
