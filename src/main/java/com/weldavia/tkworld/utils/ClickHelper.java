package com.weldavia.tkworld.utils;

import android.os.SystemClock;

/**
 * Tells a second tap that comes too soon after the first one.
 */
public class ClickHelper {
    private static final long MIN_INTERVAL = 1000;
    private static long lastClickTime;

    public static synchronized boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        long interval = time - lastClickTime;
        if (0 < interval && interval < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
