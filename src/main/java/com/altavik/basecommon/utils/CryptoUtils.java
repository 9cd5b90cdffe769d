package com.altavik.basecommon.utils;

import com.scottyab.aescrypt.AESCrypt;

import java.security.GeneralSecurityException;

/**
 * Encrypts what the app keeps on the device (the signed-in user) with AES under the app's key.
 */
public final class CryptoUtils {

    private static final String APP_KEY = "xitaotao-local-store-v4";

    private CryptoUtils() {
    }

    /**
     * The text encrypted and Base64-encoded; an empty string for null text or on failure.
     */
    public static String encrypt(String text) {
        if (text == null) {
            return "";
        }
        try {
            return AESCrypt.encrypt(APP_KEY, text);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The text {@link #encrypt} made, decrypted; an empty string for empty input or text that
     * doesn't decrypt under the app's key.
     */
    public static String decrypt(String encrypted) {
        if (encrypted == null || encrypted.isEmpty()) {
            return "";
        }
        try {
            return AESCrypt.decrypt(APP_KEY, encrypted);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            e.printStackTrace();
            return "";
        }
    }
}
