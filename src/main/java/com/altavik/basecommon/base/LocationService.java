package com.altavik.basecommon.base;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * The app's location service (BaseApplication.locationService). Baidu location is a plain
 * stand-in here that can get no fix, so each registered listener is handed a BDLocation that
 * reports TypeServerError.
 */
public class LocationService {

    public void registerListener(BDLocationListener listener) {
        if (listener != null) {
            listener.onReceiveLocation(new BDLocation());
        }
    }

    public void unregisterListener(BDLocationListener listener) {
        // Nothing is held after a listener has been answered.
    }
}
