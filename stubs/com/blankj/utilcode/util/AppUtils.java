// Stand-in for utilcode's AppUtils (served, but built on AndroidX, which does not load beside the support library).
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.pm.ApplicationInfo;

public final class AppUtils {
    private AppUtils() {
    }

    /** Whether the app given to Utils.init is a debuggable build. */
    public static boolean isAppDebug() {
        Application app = Utils.getApp();
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
