package com.weldavia.tkworld.utils;

import okhttp3.ResponseBody;
import retrofit2.Callback;

/**
 * Asks the server for the store-review switch: "1" on, "0" off.
 */
public class AdnetTool {

    public static void get(Callback<ResponseBody> callback) {
        HttpUtils.getInstance().api.adnet().enqueue(callback);
    }
}
