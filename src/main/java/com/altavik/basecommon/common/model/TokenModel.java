package com.altavik.basecommon.common.model;

/**
 * The "data" of the token refresh answer.
 */
public class TokenModel {

    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
