/*
 * Holds the four string parts of a cookie record (prefix, key, host and expire) and carries them
 * between components as a Parcelable. Writes and reads both use that order.
 */
package com.altavik.basecommon.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CookieModel implements Parcelable {

    private String prefix;
    private String key;
    private String host;
    /**
     * Kept as a String, so this class does no date parsing or expiry check.
     */
    private String expire;

    /**
     * Leaves all four fields null until the setters fill them; null values survive the Parcel
     * round trip as null.
     */
    public CookieModel(){

    }
    public String getExpire() {
        return expire;
    }

    public String getHost() {
        return host;
    }

    public String getKey() {
        return key;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.prefix);
        dest.writeString(this.key);
        dest.writeString(this.host);
        dest.writeString(this.expire);
    }

    protected CookieModel(Parcel in) {
        this.prefix = in.readString();
        this.key = in.readString();
        this.host = in.readString();
        this.expire = in.readString();
    }

    /**
     * Must stay public, static and named CREATOR for Android to find it. It rebuilds each instance
     * through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<CookieModel> CREATOR = new Parcelable.Creator<CookieModel>() {
        @Override
        public CookieModel createFromParcel(Parcel source) {
            return new CookieModel(source);
        }

        @Override
        public CookieModel[] newArray(int size) {
            return new CookieModel[size];
        }
    };
}
