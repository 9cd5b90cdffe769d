/*
 * Accepts an Android Context when constructed but stores nothing and has no fields or methods.
 */
package com.altavik.basecommon.network;

import android.content.Context;

public class NetworkConfig {

    public NetworkConfig(Context context) {
    }
}
