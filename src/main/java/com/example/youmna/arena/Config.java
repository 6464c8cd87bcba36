/*
 * Builds and caches the Retrofit instance that Data_Manger's api() turns into Api_Service proxies.
 * Each getClient call rereads the base URL property and returns the cached client unless that URL
 * has changed.
 */
package com.example.youmna.arena;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app. Its base URL is the setting arena.base_url (a system
 * property), http://localhost:8080/ when unset. Callbacks are delivered on the main looper.
 */
public class Config {
    private static Retrofit retrofit;
    private static String baseUrl;

    public static Retrofit getClient() {
        String url = System.getProperty("arena.base_url", "http://localhost:8080/");
        // Rebuilds only on first use or when the property differs from the URL the cached client
        // was built with; service proxies created earlier keep the old client.
        if (retrofit == null || !url.equals(baseUrl)) {
            // Posting to a main-looper Handler runs Callback methods on the UI thread, so
            // listeners may touch views directly.
            final Handler main = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder().baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(main::post)
                    .build();
            baseUrl = url;
        }
        return retrofit;
    }
}
