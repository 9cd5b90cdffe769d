/*
 * Describes one row of BottomDialog: label text, a mark line shown only when non-empty, a theme
 * color attribute for the label, and an icon resource id. The defaults are empty strings,
 * R.attr.title_font_color and -1. The bean can be passed through a Parcel, and writeToParcel and
 * the Parcel constructor must use the same field order.
 */
package com.altavik.basecommon.dialog.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.altavik.basecommon.R;

/**
 * Function:底部弹框的item值
 */

public class BottomDialogBean implements Parcelable {
    private String content = "";
    private String mark = "";
    private int contentColor= R.attr.title_font_color;
    /**
     * -1 tells BottomDialog's adapter to clear any icon instead of loading a drawable.
     */
    private int img = -1;

    public String getContent() {
        return content;
    }

    public int getContentColor() {
        return contentColor;
    }

    public int getImg() {
        return img;
    }

    public String getMark() {
        return mark;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentColor(int contentColor) {
        this.contentColor = contentColor;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order content, mark, contentColor must match the read order in the Parcel
        // constructor, or values land in the wrong fields.
        dest.writeString(this.content);
        dest.writeString(this.mark);
        dest.writeInt(this.contentColor);
    }

    public BottomDialogBean() {
    }

    protected BottomDialogBean(Parcel in) {
        this.content = in.readString();
        this.mark = in.readString();
        this.contentColor = in.readInt();
    }

    public static final Parcelable.Creator<BottomDialogBean> CREATOR = new Parcelable.Creator<BottomDialogBean>() {
        @Override
        public BottomDialogBean createFromParcel(Parcel source) {
            return new BottomDialogBean(source);
        }

        @Override
        public BottomDialogBean[] newArray(int size) {
            return new BottomDialogBean[size];
        }
    };
}
