package com.altavik.basecommon.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.IOException;

/**
 * The app's folders and files: where images, downloads and captured media are kept, and the Uri
 * another app is given for a file.
 */
public final class AppFileUtils {

    /**
     * Authority of the FileProvider the manifest must declare for {@link #getUriForFile}.
     */
    private static final String FILE_PROVIDER_SUFFIX = ".fileprovider";

    private AppFileUtils() {
    }

    /**
     * Folder for the app's images: the external "imgcache" files folder, or the cache folder
     * when there is no external storage. The folder exists on return.
     */
    public static String getImageDirPath(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalFilesDir("imgcache");
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return ensureDir(dir);
    }

    /**
     * Folder for downloaded files (the update APK): the external "downloadfile" files folder, or
     * the files folder when there is no external storage. The folder exists on return.
     */
    public static String getDownloadDirPath(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalFilesDir("downloadfile");
        }
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return ensureDir(dir);
    }

    /**
     * Folder for photos and videos the app records: the app's external files folder, or its
     * files folder. The folder exists on return.
     */
    public static String getStoragePath(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalFilesDir(null);
        }
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return ensureDir(dir);
    }

    /**
     * A shared public folder such as "DCIM" (Environment.DIRECTORY_DCIM).
     */
    public static String getPublicDirectory(String type) {
        return ensureDir(Environment.getExternalStoragePublicDirectory(type));
    }

    /**
     * Creates a new, empty .jpg file named after the current time. With {@code inCameraFolder} it
     * goes to the shared DCIM/Camera folder, otherwise to {@link #getImageDirPath}. Two calls
     * never return the same file. If the file can't be created, the File is still returned.
     */
    public static File createImageFile(boolean inCameraFolder, Context context) {
        String dir = inCameraFolder
                ? ensureDir(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera"))
                : getImageDirPath(context);
        long time = System.currentTimeMillis();
        File file = new File(dir, time + ".jpg");
        try {
            int n = 1;
            while (!file.createNewFile()) {
                file = new File(dir, time + "_" + n++ + ".jpg");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * The Uri to hand a file to another app with the given intent. From Android 7 on it is a
     * FileProvider content Uri (authority: package name + {@link #FILE_PROVIDER_SUFFIX}) and the
     * intent is given read permission on it; before, a file Uri.
     */
    public static Uri getUriForFile(Context context, Intent intent, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return FileProvider.getUriForFile(context, context.getPackageName() + FILE_PROVIDER_SUFFIX, file);
        }
        return Uri.fromFile(file);
    }

    private static String ensureDir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
