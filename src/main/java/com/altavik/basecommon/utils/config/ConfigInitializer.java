package com.altavik.basecommon.utils.config;

/**
 * The app's start-up configuration hook, run once from BaseApplication.init() after the shared
 * objects (networking, Gson) exist. No caller reads anything it could set up, so it has nothing to
 * apply yet.
 */
public final class ConfigInitializer {

    private ConfigInitializer() {
    }

    public static void initialize() {
    }
}
