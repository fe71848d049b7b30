/*
 * Reads USER_ID from the NB_FIRST_START preferences and, when it is present, asks api/checkmember
 * whether that id is a member, reading the member field of the JSON reply. The early answer is
 * delivered through runOnUiThread. The server answer comes through HttpUtils' main-thread callback
 * executor, so both paths call onResult on the UI thread.
 */
package com.weldavia.tkworld.utils;

import android.app.Activity;
import android.content.Context;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the server whether the stored user is a member. No stored user, an error or an unreadable
 * answer all count as not a member. The result comes on the UI thread.
 */
public class UserTools {

    public interface CheckMemberCallback {
        void onResult(boolean isMember);
    }

    public static void CheckMember(Activity activity, CheckMemberCallback callback) {
        String userId = activity.getSharedPreferences("NB_FIRST_START", Context.MODE_PRIVATE).getString("USER_ID", null);
        // With no stored user, the server is not asked and the answer is false at once.
        if (userId == null) {
            // runOnUiThread runs the callback right away when already on the UI thread, and
            // otherwise posts it.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(false);
                }
            });
            return;
        }
        HttpUtils.getInstance().api.checkMember(userId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                boolean isMember = false;
                // A non-2xx status leaves isMember false. A successful reply without a member
                // field also reads as false.
                if (response.isSuccessful()) {
                    try {
                        isMember = new JSONObject(response.body().string()).optBoolean("member", false);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }
                }
                callback.onResult(isMember);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network errors and conversion failures land here and count as not a member.
                callback.onResult(false);
            }
        });
    }
}
