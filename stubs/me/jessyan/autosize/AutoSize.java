// Stand-in for AutoSize (me.jessyan.autosize, not served by any registry): reads the design width and adapts
// the density of each activity as it is created, telling the onAdaptListener.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class AutoSize {

    private AutoSize() {
    }

    public static void initCompatMultiProcess(Context context) {
        Application application = (Application) context.getApplicationContext();
        final AutoSizeConfig config = AutoSizeConfig.getInstance();
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                // Only the width is read here, while the library also reads design_height_in_dp
                // from the manifest.
                config.designWidthInDp = info.metaData.getInt("design_width_in_dp");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // no meta-data: nothing is adapted globally
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (config.designWidthInDp <= 0) {
                    return;
                }
                if (config.onAdaptListener != null) {
                    config.onAdaptListener.onAdaptBefore(activity, activity);
                }
                AutoSizeCompat.autoConvertDensityOfGlobal(activity.getResources());
                if (config.onAdaptListener != null) {
                    config.onAdaptListener.onAdaptAfter(activity, activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
