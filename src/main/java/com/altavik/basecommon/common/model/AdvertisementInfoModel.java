/*
 * Holds one advertisement entry that Gson parses from JSON, and passes it between components as a
 * Parcelable. @SerializedName maps several JSON keys onto Java names that differ: "img" fills
 * mImgEntity and "url" fills codeUrl. welcomeImageName, words and localPath have no annotation and
 * use their own names as keys. The Parcel constructor reads back the nine values that
 * writeToParcel writes, in the same order.
 */
package com.altavik.basecommon.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AdvertisementInfoModel implements Parcelable {

    @SerializedName("redirect_url")
    private String redirectUrl;
    @SerializedName("show_time")
    private String showTime;
    @SerializedName("datetime")
    private String dateTime;
    private String welcomeImageName;
    private String words;
    @SerializedName("url_type")
    private String urlType;
    /**
     * A null image entity passes through writeParcelable and readParcelable and comes back as
     * null.
     */
    @SerializedName("img")
    private ImgEntity mImgEntity;
    /**
     * The JSON "url" key lands here, so look for codeUrl, not url, when tracing that key.
     */
    @SerializedName("url")
    private String codeUrl;

    /**
     * localPath is parcelled like the other fields, so a value set before sending is still present
     * on the receiving side.
     */
    private String localPath;

    public AdvertisementInfoModel() {
    }

    public String getCodeUrl() {
        return codeUrl;
    }

    public String getDateTime() {
        return dateTime;
    }

    public ImgEntity getImgEntity() {
        return mImgEntity;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getShowTime() {
        return showTime;
    }

    public String getUrlType() {
        return urlType;
    }

    public String getWelcomeImageName() {
        return welcomeImageName;
    }

    public String getWords() {
        return words;
    }

    public void setCodeUrl(String codeUrl) {
        this.codeUrl = codeUrl;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setImgEntity(ImgEntity imgEntity) {
        mImgEntity = imgEntity;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public void setUrlType(String urlType) {
        this.urlType = urlType;
    }

    public void setWelcomeImageName(String welcomeImageName) {
        this.welcomeImageName = welcomeImageName;
    }

    public void setWords(String words) {
        this.words = words;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values are read back by position, not by name. Change this order only together with the
        // reads in the Parcel constructor.
        dest.writeString(this.redirectUrl);
        dest.writeString(this.showTime);
        dest.writeString(this.dateTime);
        dest.writeString(this.welcomeImageName);
        dest.writeString(this.words);
        dest.writeString(this.urlType);
        dest.writeParcelable(this.mImgEntity, flags);
        dest.writeString(this.codeUrl);
        dest.writeString(this.localPath);
    }

    protected AdvertisementInfoModel(Parcel in) {
        this.redirectUrl = in.readString();
        this.showTime = in.readString();
        this.dateTime = in.readString();
        this.welcomeImageName = in.readString();
        this.words = in.readString();
        this.urlType = in.readString();
        // Uses ImgEntity's class loader to resolve the nested class. This read sits between
        // urlType and codeUrl, just as the write does.
        this.mImgEntity = in.readParcelable(ImgEntity.class.getClassLoader());
        this.codeUrl = in.readString();
        this.localPath = in.readString();
    }

    public static final Parcelable.Creator<AdvertisementInfoModel> CREATOR = new Parcelable.Creator<AdvertisementInfoModel>() {
        @Override
        public AdvertisementInfoModel createFromParcel(Parcel source) {
            return new AdvertisementInfoModel(source);
        }

        @Override
        public AdvertisementInfoModel[] newArray(int size) {
            return new AdvertisementInfoModel[size];
        }
    };
}
