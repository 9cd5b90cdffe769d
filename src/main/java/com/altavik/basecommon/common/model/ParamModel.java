/*
 * Carries no fields, so writing it to a Parcel writes nothing and reading it back just creates an
 * empty instance through CREATOR.
 */
package com.altavik.basecommon.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The "module" of a notice. Nothing reads any of its values, so it carries none.
 */
public class ParamModel implements Parcelable {

    public ParamModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written, which keeps it paired with the Parcel constructor that reads nothing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected ParamModel(Parcel in) {
    }

    public static final Parcelable.Creator<ParamModel> CREATOR = new Parcelable.Creator<ParamModel>() {
        @Override
        public ParamModel createFromParcel(Parcel source) {
            return new ParamModel(source);
        }

        @Override
        public ParamModel[] newArray(int size) {
            return new ParamModel[size];
        }
    };
}
