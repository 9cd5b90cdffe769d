/*
 * Carries a selection result, made of a list of ids, a list of names and a count. It implements
 * Parcelable so it can be passed through Intents or Bundles.
 */
package com.dalvatro.xitaotao.module.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SelectRuleResultBean implements Parcelable {

    private List<String> ids;
    private List<String> names;
    private int num;

    public SelectRuleResultBean() {
    }

    public List<String> getIds() {
        return ids;
    }

    public List<String> getNames() {
        return names;
    }

    public int getNum() {
        return num;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public void setNames(List<String> names) {
        this.names = names;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is ids, names, then num. The Parcel constructor must read in exactly
        // this order, or values land in the wrong fields.
        dest.writeStringList(this.ids);
        dest.writeStringList(this.names);
        dest.writeInt(this.num);
    }

    protected SelectRuleResultBean(Parcel in) {
        // createStringArrayList returns null when a null list was written, so a null list survives
        // the round trip as null.
        this.ids = in.createStringArrayList();
        this.names = in.createStringArrayList();
        this.num = in.readInt();
    }

    /**
     * Parcelable requires this field; Android uses it to rebuild single instances and arrays from
     * a Parcel.
     */
    public static final Parcelable.Creator<SelectRuleResultBean> CREATOR = new Parcelable.Creator<SelectRuleResultBean>() {
        @Override
        public SelectRuleResultBean createFromParcel(Parcel source) {
            return new SelectRuleResultBean(source);
        }

        @Override
        public SelectRuleResultBean[] newArray(int size) {
            return new SelectRuleResultBean[size];
        }
    };
}
