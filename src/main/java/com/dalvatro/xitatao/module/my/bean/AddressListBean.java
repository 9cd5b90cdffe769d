/*
 * Carries one delivery address between the server's JSON, read and written by Gson through the
 * field annotations, and screens, through a Parcel. The parcel constructor reads the fields in
 * exactly the order writeToParcel writes them, so adding or moving a field means changing both
 * together.
 */
package com.dalvatro.xitatao.module.my.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One delivery address. The server's keys are those the edit screen sends: phone, address (the
 * region's name), addressCode (its ids), addressDetails (street), addressLabel (tag). Parcelable
 * so the list can hand it to the edit screen.
 */
public class AddressListBean implements Parcelable {

    private String id;

    private String name;

    @SerializedName("phone")
    private String mobile;

    /**
     * Holds the region's name although the JSON key is address; the street lives in the field
     * named address.
     */
    @SerializedName("address")
    private String cityName;

    @SerializedName("addressCode")
    private String cityID;

    @SerializedName("addressDetails")
    private String address;

    @SerializedName("addressLabel")
    private String tag;

    /**
     * Without an annotation Gson uses the field name, so the JSON key is defaultAddress.
     */
    private boolean defaultAddress;

    public AddressListBean() {
    }

    /**
     * A mismatch with writeToParcel's order would shift every later string into the wrong field.
     */
    protected AddressListBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        mobile = in.readString();
        cityName = in.readString();
        cityID = in.readString();
        address = in.readString();
        tag = in.readString();
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0.
        defaultAddress = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(cityName);
        dest.writeString(cityID);
        dest.writeString(address);
        dest.writeString(tag);
        dest.writeByte((byte) (defaultAddress ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances, e.g. from an Intent extra.
     */
    public static final Creator<AddressListBean> CREATOR = new Creator<AddressListBean>() {
        @Override
        public AddressListBean createFromParcel(Parcel in) {
            return new AddressListBean(in);
        }

        @Override
        public AddressListBean[] newArray(int size) {
            return new AddressListBean[size];
        }
    };

    /**
     * id has no setter, so it is only filled from JSON or a parcel and stays null on a bean built
     * with the no-argument constructor.
     */
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityID() {
        return cityID;
    }

    public void setCityID(String cityID) {
        this.cityID = cityID;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(boolean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }
}
