/*
 * Models an update-check response that Gson fills from JSON, mapping the keys href, is_app_update,
 * app_description, module_list, apk_sign, apk_dex and apk_sha1 onto differently named fields, and
 * passes it between components as a Parcelable. The Parcel constructor restores fields in the
 * order writeToParcel stores them, including a typed list of DiscoveryListModule that sits between
 * the string fields.
 */
package com.altavik.basecommon.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateInfoModel implements Parcelable {

    @SerializedName("href")
    private String downloadUrl;

    /**
     * Has no SerializedName, so Gson matches it only to a JSON key spelled ignoreVersion, yet it
     * is still carried through the Parcel like the other fields.
     */
    private String ignoreVersion;

    @SerializedName("is_app_update")
    private String isAppUpdate;

    @SerializedName("app_description")
    private String appDescription;

    @SerializedName("module_list")
    private List<DiscoveryListModule> mModuleList;

    @SerializedName("apk_sign")
    private String sign;

    @SerializedName("apk_dex")
    private String dex;

    /**
     * The key apk_sha1 lands in a field named apk, reached through getApk and setApk, just as
     * apk_dex and apk_sign land in dex and sign.
     */
    @SerializedName("apk_sha1")
    private String apk;

    public UpdateInfoModel() {
    }

    public String getApk() {
        return apk;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public String getDex() {
        return dex;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getIgnoreVersion() {
        return ignoreVersion;
    }

    public String getIsAppUpdate() {
        return isAppUpdate;
    }

    public List<DiscoveryListModule> getModuleList() {
        return mModuleList;
    }

    public String getSign() {
        return sign;
    }

    public void setApk(String apk) {
        this.apk = apk;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }

    public void setDex(String dex) {
        this.dex = dex;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setIgnoreVersion(String ignoreVersion) {
        this.ignoreVersion = ignoreVersion;
    }

    public void setIsAppUpdate(String isAppUpdate) {
        this.isAppUpdate = isAppUpdate;
    }

    public void setModuleList(List<DiscoveryListModule> moduleList) {
        this.mModuleList = moduleList;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.downloadUrl);
        dest.writeString(this.ignoreVersion);
        dest.writeString(this.isAppUpdate);
        dest.writeString(this.appDescription);
        // writeTypedList writes the element count followed by each element's own writeToParcel
        // output, or -1 for a null list, so DiscoveryListModule has to be Parcelable.
        dest.writeTypedList(this.mModuleList);
        dest.writeString(this.sign);
        dest.writeString(this.dex);
        dest.writeString(this.apk);
    }

    protected UpdateInfoModel(Parcel in) {
        this.downloadUrl = in.readString();
        this.ignoreVersion = in.readString();
        this.isAppUpdate = in.readString();
        this.appDescription = in.readString();
        // createTypedArrayList reads that count and rebuilds each element through
        // DiscoveryListModule.CREATOR, yielding null for a list written as null, and it must stay
        // after appDescription and before sign, as in writeToParcel.
        this.mModuleList = in.createTypedArrayList(DiscoveryListModule.CREATOR);
        this.sign = in.readString();
        this.dex = in.readString();
        this.apk = in.readString();
    }

    public static final Parcelable.Creator<UpdateInfoModel> CREATOR = new Parcelable.Creator<UpdateInfoModel>() {
        @Override
        public UpdateInfoModel createFromParcel(Parcel source) {
            return new UpdateInfoModel(source);
        }

        @Override
        public UpdateInfoModel[] newArray(int size) {
            return new UpdateInfoModel[size];
        }
    };
}
