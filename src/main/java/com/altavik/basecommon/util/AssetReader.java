/*
 * A lazily created singleton that keeps one context and reads a whole asset into an in-memory
 * buffer before decoding it as UTF-8.
 */
package com.altavik.basecommon.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads text files from the app's assets.
 */
public final class AssetReader {

    private static AssetReader instance;

    private final Context context;

    private AssetReader(Context context) {
        // Keeps the application context, so the singleton does not hold on to an Activity. It
        // falls back to the given context when the application context is null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized AssetReader getInstance(Context context) {
        // The first caller's context is kept; contexts passed on later calls are ignored.
        if (instance == null) {
            instance = new AssetReader(context);
        }
        return instance;
    }

    /**
     * The whole asset as UTF-8 text; an empty string when the asset can't be read.
     */
    public String readString(String fileName) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoding after all bytes are collected keeps multi-byte characters intact even when
            // they are split across two 8 KB reads.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            // A missing asset and an empty one both return "", so callers can't tell them apart.
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
