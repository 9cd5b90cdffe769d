/*
 * Holds the signed-in user's profile in one object per process. Most fields have only getters;
 * nickname, avatar, sex, sex id and access token also have setters, so those can be changed
 * locally. getInstance and setInstance share one static slot and lock on the class, so reading it
 * and replacing it don't race. getInstance never returns null.
 */
package com.altavik.basecommon.common.model;

/**
 * The signed-in user: filled by Gson from the member info answer ("data"), saved encrypted by
 * BaseApplication.setUser. The field names are the JSON keys.
 */
public class UserModel {

    /**
     * Static slot shared by getInstance and setInstance; it stays null until the first getInstance
     * call or a setInstance call.
     */
    private static UserModel instance;

    private String id;
    private String nickName;
    private String mobile;
    private String favicon;
    private String sex;
    private String sex_id;
    private String cityName;
    private String recommender_phone;
    /**
     * False for a freshly built empty user, since a boolean field defaults to false.
     */
    private boolean name_verified;
    private String levelMsg;
    private String accessToken;

    /**
     * The shared empty user, made on first use; setInstance(null) drops it at logout.
     */
    public static synchronized UserModel getInstance() {
        // After setInstance(null), the next call makes a new user whose fields are all null, so
        // callers get an empty user rather than null.
        if (instance == null) {
            instance = new UserModel();
        }
        return instance;
    }

    /**
     * Replaces the shared user outright. The object passed in is kept as is, so later edits
     * through its setters are seen by every getInstance caller.
     */
    public static synchronized void setInstance(UserModel user) {
        instance = user;
    }

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getFavicon() {
        return favicon;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSex_id() {
        return sex_id;
    }

    public void setSex_id(String sex_id) {
        this.sex_id = sex_id;
    }

    public String getCityName() {
        return cityName;
    }

    public String getRecommender_phone() {
        return recommender_phone;
    }

    public boolean getName_verified() {
        return name_verified;
    }

    public String getLevelMsg() {
        return levelMsg;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
