/*
 * Groups province entries under one index letter and carries the group across a Parcel.
 * writeToParcel writes the letter and then the list as a typed list, and the Parcel constructor
 * rebuilds the list through ProvinceModel's CREATOR, so a parcelled group keeps its entries and
 * their children.
 */
package com.altavik.basecommon.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One index-letter group of the province/city/district pickers.
 */
public class LetterModel implements Parcelable {

    private String letter;
    private ArrayList<ProvinceModel> list;

    public LetterModel() {
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public ArrayList<ProvinceModel> getList() {
        return list;
    }

    public void setList(ArrayList<ProvinceModel> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.letter);
        // writeTypedList records a null list as such, so a group with no list comes back with a
        // null list rather than an empty one.
        dest.writeTypedList(this.list);
    }

    protected LetterModel(Parcel in) {
        this.letter = in.readString();
        // The read order matches writeToParcel: the letter first, then the list.
        this.list = in.createTypedArrayList(ProvinceModel.CREATOR);
    }

    public static final Parcelable.Creator<LetterModel> CREATOR = new Parcelable.Creator<LetterModel>() {
        @Override
        public LetterModel createFromParcel(Parcel source) {
            return new LetterModel(source);
        }

        @Override
        public LetterModel[] newArray(int size) {
            return new LetterModel[size];
        }
    };
}
