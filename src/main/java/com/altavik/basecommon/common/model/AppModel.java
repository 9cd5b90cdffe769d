/*
 * Holds app-wide settings and flags and passes them between components as a Parcelable. A new
 * instance starts with firstLoading, firstAnswerLoading and firstNotification set to true,
 * skinFlag at 0 and every string null. writeToParcel and the Parcel constructor share one field
 * order, and each boolean is packed into a single byte.
 */
package com.altavik.basecommon.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AppModel implements Parcelable {

    private String appId;
    private int skinFlag;
    private boolean firstLoading = true;
    private boolean firstAnswerLoading = true;
    private boolean firstNotification = true;
    private String userName;
    /**
     * Despite its name, this field is a plain String, as is updateInfoModel. Both are stored and
     * parcelled as text, and this class never turns them into model objects.
     */
    private String advertisementInfoModel;
    private String updateInfoModel;

    public AppModel() {
    }

    public String getAdvertisementInfoModel() {
        return advertisementInfoModel;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * Reads the same field as isFirstLoading, so the two getters always agree.
     */
    public boolean getFirstLoading() {
        return firstLoading;
    }

    public int getSkinFlag() {
        return skinFlag;
    }

    public String getUpdateInfoModel() {
        return updateInfoModel;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isFirstAnswerLoading() {
        return firstAnswerLoading;
    }

    public boolean isFirstLoading() {
        return firstLoading;
    }

    public boolean isFirstNotification() {
        return firstNotification;
    }

    public void setAdvertisementInfoModel(String advertisementInfoModel) {
        this.advertisementInfoModel = advertisementInfoModel;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setFirstAnswerLoading(boolean firstAnswerLoading) {
        this.firstAnswerLoading = firstAnswerLoading;
    }

    public void setFirstLoading(boolean firstLoading) {
        this.firstLoading = firstLoading;
    }

    public void setFirstNotification(boolean firstNotification) {
        this.firstNotification = firstNotification;
    }

    public void setSkinFlag(int skinFlag) {
        this.skinFlag = skinFlag;
    }

    public void setUpdateInfoModel(String updateInfoModel) {
        this.updateInfoModel = updateInfoModel;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        dest.writeInt(this.skinFlag);
        // Each boolean is written as one byte: 1 for true, 0 for false. For example, a true
        // firstLoading goes out as 1, and the constructor reads it back as true because the byte
        // is nonzero.
        dest.writeByte(this.firstLoading ? (byte) 1 : (byte) 0);
        dest.writeByte(this.firstAnswerLoading ? (byte) 1 : (byte) 0);
        dest.writeByte(this.firstNotification ? (byte) 1 : (byte) 0);
        dest.writeString(this.userName);
        dest.writeString(this.advertisementInfoModel);
        dest.writeString(this.updateInfoModel);
    }

    /**
     * Reads follow writeToParcel exactly: appId, skinFlag, three flag bytes, then the three
     * strings. The values read here replace the true defaults set by the field initializers.
     */
    protected AppModel(Parcel in) {
        this.appId = in.readString();
        this.skinFlag = in.readInt();
        this.firstLoading = in.readByte() != 0;
        this.firstAnswerLoading = in.readByte() != 0;
        this.firstNotification = in.readByte() != 0;
        this.userName = in.readString();
        this.advertisementInfoModel = in.readString();
        this.updateInfoModel = in.readString();
    }

    public static final Parcelable.Creator<AppModel> CREATOR = new Parcelable.Creator<AppModel>() {
        @Override
        public AppModel createFromParcel(Parcel source) {
            return new AppModel(source);
        }

        @Override
        public AppModel[] newArray(int size) {
            return new AppModel[size];
        }
    };
}
