/*
 * Builds the same Retrofit, Gson and logging setup as RestClient, but with a chosen connect and
 * read timeout. newInstance creates a new client on every call and caches nothing. The timeout
 * must be stored before init runs, because getHttpConfig reads mTimeout while building the OkHttp
 * client.
 */
package com.galvofen.networklibs.core.network;

import android.graphics.Bitmap;

import app.config.ServerConfig;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galvofen.networklibs.core.ApiService;
import com.galvofen.networklibs.core.network.serialize.BitmapSerializer;
import com.galvofen.networklibs.core.network.serialize.BooleanSerializer;
import com.galvofen.networklibs.core.network.serialize.ResponseDeserializer;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClientTimeout {

    /**
     * In seconds, matching the TimeUnit used in getHttpConfig.
     */
    private static final int DEFAULT_TIMEOUT = 60;

    private int mTimeout = DEFAULT_TIMEOUT;
    private ApiService mDefaultService;

    private Gson getGsonConfig() {
        BooleanSerializer bolS = new BooleanSerializer();
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        gsonBuilder.registerTypeAdapter(NetResponse.class, new ResponseDeserializer());
        gsonBuilder.registerTypeAdapter(Boolean.class, bolS);
        gsonBuilder.registerTypeAdapter(Boolean.TYPE, bolS);
        gsonBuilder.registerTypeAdapter(Bitmap.class, new BitmapSerializer());
        return gsonBuilder.create();
    }

    private OkHttpClient getHttpConfig() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // The same value bounds both connecting and reading. For example, newInstance(30) gives 30
        // seconds for each.
        httpClient.connectTimeout(mTimeout, unit);
        httpClient.readTimeout(mTimeout, unit);

        if (ServerConfig.enabled) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(logging);
        }
        return httpClient.build();
    }

    private void init() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(ServerConfig.baseUrl);
        builder.addConverterFactory(GsonConverterFactory.create(getGsonConfig()));
        builder.client(getHttpConfig());
        Retrofit config = builder.build();
        mDefaultService = config.create(ApiService.class);
    }

    public static RestClientTimeout newInstance(int timeout) {
        RestClientTimeout mSelf = new RestClientTimeout();
        // Non-positive values fall back to the default, so newInstance(0) or newInstance(-5) both
        // give 60 seconds.
        if (timeout <= 0) {
            timeout = DEFAULT_TIMEOUT;
        }
        mSelf.setTimeout(timeout);
        // Must follow setTimeout; in the other order the client would be built with the default
        // timeout.
        mSelf.init();
        return mSelf;
    }

    /**
     * Private and only called before init, so the timeout cannot change once the client is built.
     */
    private void setTimeout(int timeout) {
        this.mTimeout = timeout;
    }

    public ApiService getService() {
        return mDefaultService;
    }
}
