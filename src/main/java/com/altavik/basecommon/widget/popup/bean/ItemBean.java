/*
 * Holds one popup row (an id string, an icon resource id that SortAdapter treats as no icon when
 * 0, and label text) and can be passed through a Parcel.
 */
package com.altavik.basecommon.widget.popup.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemBean implements Parcelable {
    private String itemId;
    private int    itemImageId;
    private String itemContent;

    public ItemBean() {
    }

    public String getItemContent() {
        return itemContent;
    }

    public String getItemId() {
        return itemId;
    }

    public int getItemImageId() {
        return itemImageId;
    }

    public void setItemContent(String itemContent) {
        this.itemContent = itemContent;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemImageId(int itemImageId) {
        this.itemImageId = itemImageId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as itemId, itemImageId, itemContent, and the Parcel constructor must
        // read them in exactly this order or the values shift.
        dest.writeString(this.itemId);
        dest.writeInt(this.itemImageId);
        dest.writeString(this.itemContent);
    }

    protected ItemBean(Parcel in) {
        this.itemId = in.readString();
        this.itemImageId = in.readInt();
        this.itemContent = in.readString();
    }

    /**
     * Lets Android rebuild single ItemBean objects and arrays from a Parcel, delegating to the
     * protected constructor.
     */
    public static final Parcelable.Creator<ItemBean> CREATOR = new Parcelable.Creator<ItemBean>() {
        @Override
        public ItemBean createFromParcel(Parcel source) {
            return new ItemBean(source);
        }

        @Override
        public ItemBean[] newArray(int size) {
            return new ItemBean[size];
        }
    };
}
