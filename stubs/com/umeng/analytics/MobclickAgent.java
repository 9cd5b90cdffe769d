package com.umeng.analytics;

import android.content.Context;

/**
 * Plain stand-in for umeng's analytics agent: the served jar (com.umeng.umsdk:common) fails the JVM's bytecode
 * verifier, so it can't load on this host, and no analytics service can be reached here. Pages are not reported.
 */
public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
