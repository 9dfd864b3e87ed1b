/*
 * Builds Retrofit services for ServerConfig.baseUrl using a shared Gson setup and a 60-second
 * OkHttp client. Two static instances are cached. getInstance() creates the one exposing the
 * default ApiService, and getInstance(Class) creates the one exposing a caller-given interface.
 * Each is created lazily on the first call and returned unchanged afterwards.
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

public class RestClient<T> {

    /**
     * Each instance fills only one service field: mSelf has mDefaultService and mSelfCustom has
     * mApiService. So getInstance(Class).getService() and getInstance().getCustomService() both
     * return null.
     */
    private static RestClient mSelf;
    private static RestClient mSelfCustom;

    public T mApiService;
    private ApiService mDefaultService;

    private Gson getGsonConfig() {
        BooleanSerializer bolS = new BooleanSerializer();
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        // Maps camelCase field names to snake_case JSON, so photoFramePosition reads
        // "photo_frame_position". A @SerializedName annotation overrides this mapping.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        gsonBuilder.registerTypeAdapter(NetResponse.class, new ResponseDeserializer());
        // Gson keeps separate adapters for boxed and primitive types, so the same serializer is
        // registered for both Boolean and boolean.
        gsonBuilder.registerTypeAdapter(Boolean.class, bolS);
        gsonBuilder.registerTypeAdapter(Boolean.TYPE, bolS);
        gsonBuilder.registerTypeAdapter(Bitmap.class, new BitmapSerializer());
        return gsonBuilder.create();
    }

    private OkHttpClient getHttpConfig() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // Fixed at 60 seconds for both connect and read; RestClientTimeout is the variant that
        // takes another value.
        httpClient.connectTimeout(60L, unit);
        httpClient.readTimeout(60L, unit);

        if (ServerConfig.enabled) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // BODY logs full request and response headers and bodies, and is added only while
            // ServerConfig.enabled is set.
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(logging);
        }
        return httpClient.build();
    }

    public static RestClient getInstance() {
        if (mSelf == null) {
            mSelf = new RestClient();
            mSelf.init();
            return mSelf;
        } else {
            return mSelf;
        }
    }

    private void init() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(ServerConfig.baseUrl);
        builder.addConverterFactory(GsonConverterFactory.create(getGsonConfig()));
        builder.client(getHttpConfig());
        Retrofit config = builder.build();
        mDefaultService = config.create(ApiService.class);
    }

    public T getCustomService() {
        return mApiService;
    }

    public ApiService getService() {
        return mDefaultService;
    }

    /**
     * Public, so calling it again on an instance replaces mApiService with a proxy for the new
     * interface.
     */
    public void initWithService(Class<T> service) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(ServerConfig.baseUrl);
        builder.addConverterFactory(GsonConverterFactory.create(getGsonConfig()));
        builder.client(getHttpConfig());
        Retrofit config = builder.build();
        mApiService = config.create(service);
    }

    /**
     * The service class is used only on the first call. A later call with a different class still
     * gets the first cached client, whose getCustomService returns the first interface's proxy.
     */
    public static <T> RestClient getInstance(Class<T> service) {
        if (mSelfCustom == null) {
            mSelfCustom = new RestClient();
            mSelfCustom.initWithService(service);
            return mSelfCustom;
        } else {
            return mSelfCustom;
        }
    }
}
