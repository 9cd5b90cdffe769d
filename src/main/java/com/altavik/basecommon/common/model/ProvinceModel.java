/*
 * Models one node of a tree of places: a name, a list of child nodes of the same type and an index
 * letter. writeToParcel writes the name, the children as a typed list and then the letter, and the
 * Parcel constructor reads them back in that order. Because the children are rebuilt through this
 * class's own CREATOR, parcelling one node carries its whole subtree.
 */
package com.altavik.basecommon.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A province, city or district of the area.json tree: its name and its children. letter is the
 * index letter the pickers set from the name's pinyin.
 */
public class ProvinceModel implements Parcelable {

    private String name;
    private ArrayList<ProvinceModel> child;
    private String letter;

    public ProvinceModel() {
    }

    public String getName() {
        return name;
    }

    public ArrayList<ProvinceModel> getChild() {
        return child;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // Each child writes its own children in turn, so the write recurses down the whole tree.
        dest.writeTypedList(this.child);
        dest.writeString(this.letter);
    }

    protected ProvinceModel(Parcel in) {
        this.name = in.readString();
        // Recurses through CREATOR for each child; a null child list written above comes back as
        // null.
        this.child = in.createTypedArrayList(ProvinceModel.CREATOR);
        this.letter = in.readString();
    }

    public static final Parcelable.Creator<ProvinceModel> CREATOR = new Parcelable.Creator<ProvinceModel>() {
        @Override
        public ProvinceModel createFromParcel(Parcel source) {
            return new ProvinceModel(source);
        }

        @Override
        public ProvinceModel[] newArray(int size) {
            return new ProvinceModel[size];
        }
    };
}
