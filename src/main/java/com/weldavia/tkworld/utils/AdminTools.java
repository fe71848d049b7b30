package com.weldavia.tkworld.utils;

import android.content.Context;

/**
 * Reads the store-review flag that SplashActivity saves from api/adnet.
 */
public class AdminTools {

    public static boolean isCheck(Context context) {
        return context.getSharedPreferences("SHOP_STATUES", Context.MODE_PRIVATE).getBoolean("CODE", false);
    }
}
