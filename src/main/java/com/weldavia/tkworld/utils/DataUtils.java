/*
 * Sends GET requests through the shared OkHttp client of HttpUtils and hands the body text to a
 * BodyCallback on the main thread. get parses that text as a JSONArray, and DataOneUtils reuses
 * request for objects. A network error, a non-2xx status and a JSON parse error all reach
 * onFailure as an IOException.
 */
package com.weldavia.tkworld.utils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * GETs a JSON array from the app's server. Callbacks come on the main thread; an error status or
 * a body that is not a JSON array is a failure.
 */
public class DataUtils {

    public interface HttpCallback {
        void onSuccess(JSONArray jsonArray);

        void onFailure(IOException e);
    }

    public static void get(String path, HttpCallback callback) {
        request(path, new BodyCallback() {
            @Override
            public void onBody(String body) throws JSONException {
                JSONArray jsonArray = new JSONArray(body);
                callback.onSuccess(jsonArray);
            }

            @Override
            public void onFailure(IOException e) {
                callback.onFailure(e);
            }
        });
    }

    /**
     * Package-private, so only classes in this package can receive raw bodies through request.
     */
    interface BodyCallback {
        void onBody(String body) throws JSONException;

        void onFailure(IOException e);
    }

    static void request(String path, BodyCallback callback) {
        HttpUtils http = HttpUtils.getInstance();
        // path is appended as is; since BASE_URL ends in a slash, "api/list" gives BASE_URL
        // followed by api/list.
        Request request = new Request.Builder().url(HttpUtils.BASE_URL + path).build();
        http.client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls this on a background thread, so the callback is posted to the main
                // looper.
                http.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                // The try-with-resources closes the response on every path, including an error
                // status.
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        // For example, a 404 becomes "HTTP 404 for" plus the path and is handled
                        // like a network error.
                        throw new IOException("HTTP " + r.code() + " for " + path);
                    }
                    // The whole body is read here, on OkHttp's thread, so the main thread only
                    // parses text.
                    body = r.body().string();
                } catch (IOException e) {
                    // Calls the method above, so this failure is also posted to the main thread.
                    // The return keeps onBody from running.
                    onFailure(call, e);
                    return;
                }
                http.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            callback.onBody(body);
                        } catch (JSONException e) {
                            callback.onFailure(new IOException(e));
                        }
                    }
                });
            }
        });
    }
}
