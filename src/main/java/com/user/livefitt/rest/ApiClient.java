package com.user.livefitt.rest;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * The setting that holds the board's API address; without it the app talks to this machine.
     */
    public static final String BASE_URL_SETTING = "shiksha.api.url";

    public static Retrofit getClient() {
        Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_SETTING, "http://localhost:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                // The callbacks update views, so they run on the main thread.
                .callbackExecutor(mainThread::post)
                .build();
    }
}
