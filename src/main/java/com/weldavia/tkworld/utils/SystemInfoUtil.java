package com.weldavia.tkworld.utils;

import android.os.Build;

/**
 * The device's brand, manufacturer and Android version, as sent at sign-up.
 */
public class SystemInfoUtil {

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
