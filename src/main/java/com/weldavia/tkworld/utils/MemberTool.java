package com.weldavia.tkworld.utils;

import okhttp3.ResponseBody;
import retrofit2.Callback;

/**
 * Looks up the member signed up with an oaid; the answer also gives the last id and name handed out.
 */
public class MemberTool {

    public static void get(String oaid, Callback<ResponseBody> callback) {
        HttpUtils.getInstance().api.member(oaid).enqueue(callback);
    }
}
