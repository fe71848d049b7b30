/*
 * Holds one OkHttpClient, a main-looper Handler and a Retrofit ApiService built on that client,
 * all created on the first getInstance call. DataUtils sends raw OkHttp calls through client and
 * posts results with mainHandler. The tool classes enqueue ApiService calls, whose callbacks
 * Retrofit runs through an executor that posts to the same handler.
 */
package com.weldavia.tkworld.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The one HTTP client of the app's server. Retrofit calls back on the main thread, as on a phone.
 */
public class HttpUtils {
    public static final String BASE_URL = "http://insapi.appserver.example/";

    /**
     * Created lazily in getInstance under the class lock.
     */
    private static HttpUtils instance;

    final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    final ApiService api;

    private HttpUtils() {
        api = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        // Each Retrofit callback is posted here, so the tool classes' callbacks
                        // run on the main thread.
                        mainHandler.post(command);
                    }
                })
                .build()
                .create(ApiService.class);
    }

    /**
     * Synchronized so threads that call it at the same time still share one instance.
     */
    public static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    /**
     * Posts body as JSON to url.
     */
    public void post(String url, Object body, Callback<ResponseBody> callback) {
        // url may be absolute or relative to BASE_URL; the Gson converter turns body into the JSON
        // request body.
        api.post(url, body).enqueue(callback);
    }

    interface ApiService {
        @POST
        Call<ResponseBody> post(@Url String url, @Body Object body);

        @GET("api/member")
        Call<ResponseBody> member(@Query("oaid") String oaid);

        @GET("api/adnet")
        Call<ResponseBody> adnet();

        @GET("api/checkmember")
        Call<ResponseBody> checkMember(@Query("id") String id);
    }
}
