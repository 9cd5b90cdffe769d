/*
 * Holds one notice record and passes it between Android components as a Parcelable. Gson fills its
 * fields from JSON: the six push fields read short keys named by @SerializedName, while id, type,
 * url, module, title and content use their own field names as keys. writeToParcel and the
 * protected Parcel constructor must handle the fields in the same order. CREATOR is what Android
 * uses to rebuild an instance from a Parcel.
 */
package com.altavik.basecommon.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class APPNoticeModel implements Parcelable {

    private String id;
    private String type;
    private String url;
    /**
     * The nested model goes through writeParcelable, so ParamModel itself implements Parcelable. A
     * null module stays null after a Parcel round trip.
     */
    private ParamModel module;
    private String title;
    private String content;

    /**
     * The push fields are public and also have getters and setters. The annotation changes only
     * the JSON key, not the Java name, so "t" fills pushType.
     */
    @SerializedName("t")
    public String pushType;
    @SerializedName("f")
    public String pushFromId;
    @SerializedName("d")
    public String pushData;
    @SerializedName("g")
    public String pushGroupId;
    @SerializedName("ts")
    public String pushTime;
    @SerializedName("o")
    public String pushJson;

    /**
     * The empty constructor leaves every field null until the setters or Gson fill them.
     */
    public APPNoticeModel(){

    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public ParamModel getModule() {
        return module;
    }

    public String getPushData() {
        return pushData;
    }

    public String getPushFromId() {
        return pushFromId;
    }

    public String getPushGroupId() {
        return pushGroupId;
    }

    public String getPushJson() {
        return pushJson;
    }

    public String getPushTime() {
        return pushTime;
    }

    public String getPushType() {
        return pushType;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModule(ParamModel module) {
        this.module = module;
    }

    public void setPushData(String pushData) {
        this.pushData = pushData;
    }

    public void setPushFromId(String pushFromId) {
        this.pushFromId = pushFromId;
    }

    public void setPushGroupId(String pushGroupId) {
        this.pushGroupId = pushGroupId;
    }

    public void setPushJson(String pushJson) {
        this.pushJson = pushJson;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the Parcel layout. The constructor reads the same twelve values by
        // position, so adding, removing or reordering a field here without the same change there
        // puts every later value into the wrong field.
        dest.writeString(this.id);
        dest.writeString(this.type);
        dest.writeString(this.url);
        dest.writeParcelable(this.module, flags);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.pushType);
        dest.writeString(this.pushFromId);
        dest.writeString(this.pushData);
        dest.writeString(this.pushGroupId);
        dest.writeString(this.pushTime);
        dest.writeString(this.pushJson);
    }

    protected APPNoticeModel(Parcel in) {
        this.id = in.readString();
        this.type = in.readString();
        this.url = in.readString();
        // Passes ParamModel's class loader so readParcelable can find the nested class. This read
        // sits between url and title, exactly as it was written.
        this.module = in.readParcelable(ParamModel.class.getClassLoader());
        this.title = in.readString();
        this.content = in.readString();
        this.pushType = in.readString();
        this.pushFromId = in.readString();
        this.pushData = in.readString();
        this.pushGroupId = in.readString();
        this.pushTime = in.readString();
        this.pushJson = in.readString();
    }

    /**
     * Creator resolves to Parcelable.Creator because the class implements Parcelable.
     * createFromParcel hands off to the protected constructor.
     */
    public static final Creator<APPNoticeModel> CREATOR = new Creator<APPNoticeModel>() {
        @Override
        public APPNoticeModel createFromParcel(Parcel source) {
            return new APPNoticeModel(source);
        }

        @Override
        public APPNoticeModel[] newArray(int size) {
            return new APPNoticeModel[size];
        }
    };
}
