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
 * Each newInstance builds a fresh client, so the timeout differs per instance and nothing is
 * shared or cached.
 */
public class RestClientTimeout {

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

    /**
     * mTimeout is read once here, so it must already be set when init runs.
     */
    private w getHttpConfig() {
        w.b_2 httpClient = new w.b_2();
        TimeUnit unit = TimeUnit.SECONDS;
        httpClient.y = c_2.d("timeout", mTimeout, unit);
        httpClient.x = c_2.d("timeout", mTimeout, unit);

        if (ServerConfig.enabled) {
            i.k0.a logging = new i.k0.a();
            logging.b_4 = 4;
            httpClient.e.add(logging);
        }
        return new w(httpClient);
    }

    private void init() {
        o.b_2 builder = new o.b_2();
        builder.a(ServerConfig.baseUrl);
        builder.d.add(l.r.a.a.c(getGsonConfig()));
        builder.c(getHttpConfig());
        o config = builder.b();
        mDefaultService = config.b(ApiService.class);
    }

    /**
     * Zero or negative timeouts fall back to 60 seconds, e.g. newInstance(0) behaves like
     * newInstance(60).
     */
    public static RestClientTimeout newInstance(int timeout) {
        RestClientTimeout mSelf = new RestClientTimeout();
        if (timeout <= 0) {
            timeout = DEFAULT_TIMEOUT;
        }
        // Must come before init, which builds the HTTP settings from mTimeout; setting it
        // afterwards would not reach the built service.
        mSelf.setTimeout(timeout);
        mSelf.init();
        return mSelf;
    }

    /**
     * Private, so the timeout is fixed once newInstance returns.
     */
    private void setTimeout(int timeout) {
        this.mTimeout = timeout;
    }

    public ApiService getService() {
        return mDefaultService;
    }
}
