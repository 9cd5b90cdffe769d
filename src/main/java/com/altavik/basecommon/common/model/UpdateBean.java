/*
 * Holds the response of a version update request as seven nullable strings and lets it travel
 * between Android components as a Parcelable. The string fields are written to and read from a
 * Parcel in one fixed order, so writeToParcel and the Parcel constructor must change together, and
 * CREATOR is the entry point Android uses to rebuild instances.
 */
package com.altavik.basecommon.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 版本更新请求后返回对象
 */
public class UpdateBean implements Parcelable {

	private String edition;
	private String href;
	private String is_app_update;
	private String apk_sign;

	public String getApk_dex() {
		return apk_dex;
	}

	public void setApk_dex(String apk_dex) {
		this.apk_dex = apk_dex;
	}

	public String getApk_sha1() {
		return apk_sha1;
	}

	public void setApk_sha1(String apk_sha1) {
		this.apk_sha1 = apk_sha1;
	}

	public String getApk_sign() {
		return apk_sign;
	}

	public void setApk_sign(String apk_sign) {
		this.apk_sign = apk_sign;
	}

	private String apk_sha1;
	private String apk_dex;
	private String app_description;

	public String getApp_description() {
		return app_description;
	}

	public void setApp_description(String app_description) {
		this.app_description = app_description;
	}

	public String getEdition() {
		return edition;
	}

	public void setEdition(String edition) {
		this.edition = edition;
	}

	public String getHref() {
		return href;
	}

	public void setHref(String href) {
		this.href = href;
	}

	public String getIs_app_update() {
		return is_app_update;
	}

	public void setIs_app_update(String is_app_update) {
		this.is_app_update = is_app_update;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order is the wire format: the Parcel constructor reads the same seven strings back
		// in this exact sequence, so reordering only one side shifts every later value into the
		// wrong field.
		dest.writeString(this.edition);
		dest.writeString(this.href);
		dest.writeString(this.is_app_update);
		dest.writeString(this.apk_sign);
		dest.writeString(this.apk_sha1);
		dest.writeString(this.apk_dex);
		dest.writeString(this.app_description);
	}

	public UpdateBean() {
	}

	/**
	 * Each readString consumes the next value written by writeToParcel, and a field that was null
	 * when written comes back as null here.
	 */
	protected UpdateBean(Parcel in) {
		this.edition = in.readString();
		this.href = in.readString();
		this.is_app_update = in.readString();
		this.apk_sign = in.readString();
		this.apk_sha1 = in.readString();
		this.apk_dex = in.readString();
		this.app_description = in.readString();
	}

	public static final Parcelable.Creator<UpdateBean> CREATOR = new Parcelable.Creator<UpdateBean>() {
		@Override
		public UpdateBean createFromParcel(Parcel source) {
			return new UpdateBean(source);
		}

		@Override
		public UpdateBean[] newArray(int size) {
			return new UpdateBean[size];
		}
	};
}
