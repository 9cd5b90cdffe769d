/*
 * Computes three digests over different views of one APK: its first signing certificate read
 * through the package manager, the whole file as a byte stream, and its classes.dex zip entry. All
 * three end in the same MD5 and hex steps, and the two stream cases share md5Of. A read or parse
 * failure gives null instead of an exception. The only thing thrown is IllegalStateException, when
 * MD5 is unavailable.
 */
package com.altavik.basecommon.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Fingerprints of a downloaded APK, compared with those the update info gives before installing
 * it, and the installed version code. Fingerprints are lower-case hex MD5 digests; each is null
 * when the APK can't be read.
 */
public final class ApkChecker {

    private ApkChecker() {
    }

    /**
     * MD5 of the APK's first signing certificate.
     */
    public static String getSign(Context context, String apkPath) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        // Info is null when the file can't be parsed as a package, and the signature array may be
        // null or empty.
        if (info == null || info.signatures == null || info.signatures.length == 0) {
            return null;
        }
        // Only the first certificate is hashed, so an APK with several signers is compared on that
        // one alone.
        Signature signature = info.signatures[0];
        MessageDigest digest = md5();
        digest.update(signature.toByteArray());
        // 16 digest bytes become a 32-character string.
        return hex(digest.digest());
    }

    /**
     * MD5 of the whole APK file.
     */
    public static String getApk(String apkPath) {
        // Declared before the try so that finally can close it. It is still null if opening the
        // file throws.
        InputStream in = null;
        try {
            in = new FileInputStream(new File(apkPath));
            return md5Of(in);
        } catch (IOException e) {
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * MD5 of the APK's classes.dex.
     */
    public static String getDex(String apkPath) {
        ZipFile zip = null;
        InputStream in = null;
        try {
            zip = new ZipFile(apkPath);
            // Only this exact entry is hashed; an APK without it gives null, and other dex entries
            // are not included.
            ZipEntry entry = zip.getEntry("classes.dex");
            if (entry == null) {
                return null;
            }
            in = zip.getInputStream(entry);
            return md5Of(in);
        } catch (IOException e) {
            return null;
        } finally {
            close(in);
            // The entry stream is closed first. zip is null when the ZipFile constructor threw.
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * The installed app's version code, 0 if unknown.
     */
    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        try {
            // versionCode is a deprecated field, hence the warning suppression.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private static String md5Of(InputStream in) throws IOException {
        MessageDigest digest = md5();
        byte[] buffer = new byte[8192];
        int n;
        // read returns -1 at the end; only the n bytes actually read are fed in, because the last
        // read may fill the buffer only partly.
        while ((n = in.read(buffer)) != -1) {
            digest.update(buffer, 0, n);
        }
        return hex(digest.digest());
    }

    private static MessageDigest md5() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this is wrapped as an unchecked error
            // instead of being passed on to callers.
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // b & 0xff turns the signed byte into 0..255, so byte -1 prints as "ff", not
            // "ffffffff"; %02x pads 10 to "0a".
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private static void close(InputStream in) {
        if (in != null) {
            try {
                // Close failures are ignored because the digest is already computed or null has
                // already been chosen.
                in.close();
            } catch (IOException ignored) {
            }
        }
    }
}
