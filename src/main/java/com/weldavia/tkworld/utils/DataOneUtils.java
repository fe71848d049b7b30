/*
 * Fetches a path from the server and parses the body as a JSONObject. It goes through
 * DataUtils.request, so it shares that method's main-thread callbacks and failure handling.
 */
package com.weldavia.tkworld.utils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * GETs a JSON object from the app's server, as DataUtils does for arrays.
 */
public class DataOneUtils {

    public interface HttpCallback {
        void onSuccess(JSONObject jsonObject);

        void onFailure(IOException e);
    }

    public static void get(String path, HttpCallback callback) {
        DataUtils.request(path, new DataUtils.BodyCallback() {
            @Override
            public void onBody(String body) throws JSONException {
                // A body that is not a JSON object throws here, and request turns that into an
                // IOException passed to onFailure.
                JSONObject jsonObject = new JSONObject(body);
                callback.onSuccess(jsonObject);
            }

            @Override
            public void onFailure(IOException e) {
                callback.onFailure(e);
            }
        });
    }
}
