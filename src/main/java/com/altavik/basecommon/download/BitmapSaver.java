package com.altavik.basecommon.download;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.altavik.basecommon.R;
import com.altavik.basecommon.base.BaseApplication;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's preference store (the user session, the cached module and update info, ...: one
 * SharedPreferences file), and small image and view helpers: list-footer styling, the crop intent,
 * a URL's host, the long-image test, saving a bitmap to the album, loading an image into a view.
 */
public class BitmapSaver {

    private static final String PREFS_NAME = "basecommon_prefs";

    /** True while AppUpdater downloads an APK, so a second download is refused. */
    public static volatile boolean isDownloading = false;

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void putValue(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** Empties the whole store (logout). */
    public static void clear(Context context) {
        prefs(context).edit().clear().apply();
    }

    /** Gives a list footer the theme's content background. */
    public static void applyFooterStyle(Context context, View footer) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(R.attr.content_background_color, value, true)) {
            footer.setBackgroundColor(value.data);
        }
    }

    /**
     * The system crop screen for the image file, cut to aspectX:aspectY and written to output.
     */
    public static Intent getCropIntent(Context context, File source, Uri output, int aspectX, int aspectY) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(Uri.fromFile(source), "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        return intent;
    }

    /** The host of a URL, or null when it has none. */
    public static String getHost(String url) {
        return TextUtils.isEmpty(url) ? null : Uri.parse(url).getHost();
    }

    /**
     * The URL to load for a thumbnail of width x height px. The store's image URLs take no size
     * parameter, so this is the URL itself and the loader scales the image to its view.
     */
    public static String getScaledUrl(String url, float width, float height) {
        return url;
    }

    /**
     * Whether an image of width x height (strings from the server) is a long image: fitted with its
     * longer side to widthRatio of the screen width, its shorter side falls below heightRatio of
     * it (the case the thumbnails crop and mark). Such images open in the large-image viewer.
     */
    public static boolean isBigImage(String width, String height, BaseApplication app, float widthRatio, float heightRatio) {
        float w;
        float h;
        try {
            w = Float.parseFloat(width);
            h = Float.parseFloat(height);
        } catch (NullPointerException | NumberFormatException e) {
            return false;
        }
        if (w <= 0 || h <= 0) {
            return false;
        }
        float longSide = app.getScreenWidth() * widthRatio;
        float minSide = app.getScreenWidth() * heightRatio;
        float shortSide = w > h ? h * longSide / w : w * longSide / h;
        return shortSide < minSide;
    }

    /**
     * Writes the bitmap as a JPEG into DCIM/Camera and has the media scanner add it to the album.
     * Returns the file's path, or null when it could not be written.
     */
    public static String saveToAlbum(Bitmap bitmap, Context context) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        boolean written;
        try (FileOutputStream out = new FileOutputStream(file)) {
            written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            written = false;
        }
        if (!written) {
            file.delete();
            return null;
        }
        Intent scan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scan.setData(Uri.fromFile(file));
        context.sendBroadcast(scan);
        return file.getAbsolutePath();
    }

    /** Loads the image at url into the view. */
    public static void load(String url, ImageView imageView, Context context) {
        Glide.with(context).load(url).into(imageView);
    }
}
