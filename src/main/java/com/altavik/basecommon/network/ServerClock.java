/*
 * Holds a single lazily created instance. recordServerTime takes a server time in milliseconds,
 * reads the device's elapsed time since boot, and returns the given time unchanged. Nothing is
 * stored between calls.
 */
package com.altavik.basecommon.network;

import android.os.SystemClock;

/**
 * 服务器时钟
 */

public class ServerClock {

    private static ServerClock instance;

    private ServerClock() {
    }

    public static ServerClock getInstance() {
        if (instance == null) {
            instance = new ServerClock();
        }

        return instance;
    }

    /**
     * 读取开机时长，并原样返回传入的服务器时间
     *
     * @param timeInMills 服务器时间（毫秒）
     * @return 传入的服务器时间
     */
    public synchronized long recordServerTime(long timeInMills) {
        //开机时长
        long systemClock = SystemClock.elapsedRealtime();

        return timeInMills;
    }
}
