package com.altavik.basecommon.common.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * One home module of the "module_list" in update_info.json. Two entries are the same module when
 * their ids match, which is how AppUpdater merges the asset's list into the saved one.
 */
public class DiscoveryListModule implements Parcelable {

    private String id;
    private String name;

    public DiscoveryListModule() {
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DiscoveryListModule && TextUtils.equals(id, ((DiscoveryListModule) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    protected DiscoveryListModule(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<DiscoveryListModule> CREATOR = new Parcelable.Creator<DiscoveryListModule>() {
        @Override
        public DiscoveryListModule createFromParcel(Parcel source) {
            return new DiscoveryListModule(source);
        }

        @Override
        public DiscoveryListModule[] newArray(int size) {
            return new DiscoveryListModule[size];
        }
    };
}
