// Stand-in for utilcode's LogUtils (served, but its class needs AndroidX's SimpleArrayMap, which does not load beside
// the support library): logs its arguments, joined, to logcat while the log switch is on.
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "LogUtils";
    private static final Config CONFIG = new Config();

    private LogUtils() {
    }

    public static Config getConfig() {
        return CONFIG;
    }

    public static void d(Object... contents) {
        if (CONFIG.logSwitch) {
            Log.d(TAG, join(contents));
        }
    }

    public static void e(Object... contents) {
        if (CONFIG.logSwitch) {
            Log.e(TAG, join(contents));
        }
    }

    private static String join(Object... contents) {
        StringBuilder text = new StringBuilder();
        for (Object content : contents) {
            text.append(text.length() > 0 ? " " : "").append(content);
        }
        return text.toString();
    }

    public static final class Config {
        private volatile boolean logSwitch = true;

        private Config() {
        }

        public Config setLogSwitch(boolean logSwitch) {
            this.logSwitch = logSwitch;
            return this;
        }
    }
}
