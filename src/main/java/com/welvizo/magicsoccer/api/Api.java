/*
 * Builds and caches Retrofit ApiService instances keyed by hostType. All of them use one base URL,
 * read on every call from the system property api.url, with ApiUrl.ZQMFURL as the default. The
 * method is synchronized, so concurrent callers cannot build duplicates or see a half-cleared
 * cache.
 */
package com.welvizo.magicsoccer.api;

import android.util.SparseArray;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 接口实例,按 hostType 缓存;系统属性 api.url 设置时用它代替 ApiUrl.ZQMFURL
 */
public class Api {
    private static final SparseArray<ApiService> sServices = new SparseArray<>();
    private static String sBaseUrl;

    public static synchronized ApiService getDefault(int hostType) {
        String baseUrl = System.getProperty("api.url", ApiUrl.ZQMFURL);
        // On the first call sBaseUrl is null, so the empty cache is cleared and the URL recorded.
        // Changing api.url later makes the next call drop every cached service and rebuild it
        // against the new URL.
        if (!baseUrl.equals(sBaseUrl)) {
            sServices.clear();
            sBaseUrl = baseUrl;
        }
        ApiService service = sServices.get(hostType);
        if (service == null) {
            // Each hostType gets its own OkHttpClient with a 15 s connect timeout and a 20 s read
            // timeout. hostType does not change the base URL here.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            service = retrofit.create(ApiService.class);
            sServices.put(hostType, service);
        }
        return service;
    }
}
