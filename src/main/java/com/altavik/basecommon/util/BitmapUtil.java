package com.altavik.basecommon.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writing, shrinking and reading JPEG image files.
 */
public final class BitmapUtil {

    private BitmapUtil() {
    }

    /**
     * Writes the bitmap to the path as a JPEG at full quality.
     */
    public static void saveBitmap(Bitmap bitmap, String path) throws FileNotFoundException {
        FileOutputStream out = new FileOutputStream(path);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            FileNotFoundException failure = new FileNotFoundException("Can't write " + path);
            failure.initCause(e);
            throw failure;
        } finally {
            try {
                out.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Reads the image at {@code srcPath}, shrinks it so its shorter side is at most
     * {@code maxSize} pixels (a smaller image keeps its size) and writes it to {@code dstPath} as
     * a JPEG of quality 90.
     *
     * @param deleteSource delete the source file once the copy is written
     * @throws IOException when the source can't be read or the copy can't be written
     */
    public static void compressImage(String srcPath, String dstPath, float maxSize, boolean deleteSource) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not an image: " + srcPath);
        }
        int shorter = Math.min(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (shorter / (options.inSampleSize * 2) >= maxSize) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            throw new IOException("Can't decode " + srcPath);
        }
        float scale = maxSize / Math.min(bitmap.getWidth(), bitmap.getHeight());
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        FileOutputStream out = new FileOutputStream(dstPath);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } finally {
            out.close();
            bitmap.recycle();
        }
        if (deleteSource) {
            new File(srcPath).delete();
        }
    }

    /**
     * The decoded image, or null when the file is missing or not an image.
     */
    public static Bitmap decodeFile(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
