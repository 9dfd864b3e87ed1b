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

import i.j0.c_2;
import i.w;

import java.util.concurrent.TimeUnit;

import net.teldara.o;

/**
 * Two independent shared instances: mSelf for ApiService and mSelfCustom for a caller-given
 * interface.
 */
public class RestClient<T> {

    private static RestClient mSelf;
    private static RestClient mSelfCustom;

    public T mApiService;
    private ApiService mDefaultService;

    private Gson getGsonConfig() {
        BooleanSerializer bolS = new BooleanSerializer();
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Boolean.class and Boolean.TYPE are registered separately because Gson treats boxed and
        // primitive fields as different types.
        gsonBuilder.setLenient();
        // Fields without @SerializedName map to lower-case underscore keys, e.g. durationStart to
        // duration_start.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        gsonBuilder.registerTypeAdapter(NetResponse.class, new ResponseDeserializer());
        gsonBuilder.registerTypeAdapter(Boolean.class, bolS);
        gsonBuilder.registerTypeAdapter(Boolean.TYPE, bolS);
        gsonBuilder.registerTypeAdapter(Bitmap.class, new BitmapSerializer());
        return gsonBuilder.create();
    }

    private w getHttpConfig() {
        w.b_2 httpClient = new w.b_2();
        TimeUnit unit = TimeUnit.SECONDS;
        httpClient.y = c_2.d("timeout", 60L, unit);
        httpClient.x = c_2.d("timeout", 60L, unit);

        // Request logging is added only when ServerConfig.enabled is set.
        if (ServerConfig.enabled) {
            i.k0.a logging = new i.k0.a();
            logging.b_4 = 4;
            httpClient.e.add(logging);
        }
        return new w(httpClient);
    }

    /**
     * mSelf only ever runs init, so its getCustomService stays null.
     */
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
        o.b_2 builder = new o.b_2();
        builder.a(ServerConfig.baseUrl);
        builder.d.add(l.r.a.a.c(getGsonConfig()));
        builder.c(getHttpConfig());
        o config = builder.b();
        mDefaultService = config.b(ApiService.class);
    }

    public T getCustomService() {
        return mApiService;
    }

    public ApiService getService() {
        return mDefaultService;
    }

    public void initWithService(Class<T> service) {
        o.b_2 builder = new o.b_2();
        builder.a(ServerConfig.baseUrl);
        builder.d.add(l.r.a.a.c(getGsonConfig()));
        builder.c(getHttpConfig());
        o config = builder.b();
        mApiService = config.b(service);
    }

    /**
     * The service is used only on the first call; later calls return that first instance whatever
     * class is passed.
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
