package com.weldavia.tkworld.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.weldavia.tkworld.BoxApplication;

/**
 * The signed-up user as SplashActivity stores it in NB_FIRST_START.
 */
public class BoxConfig {

    /**
     * The name stored at sign-up for userID, or null when that user is not the one stored here.
     */
    public static String getUserRemark(int userID) {
        SharedPreferences preferences = BoxApplication.getAppContext().getSharedPreferences("NB_FIRST_START", Context.MODE_PRIVATE);
        if (String.valueOf(userID).equals(preferences.getString("USER_ID", null))) {
            return preferences.getString("USER_NAME", null);
        }
        return null;
    }
}
