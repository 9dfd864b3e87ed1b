/*
 * Turns Retrofit's Callback into two outcomes, so a subclass handles only onSuccess or onFailed.
 * Transport failures, non-2xx HTTP replies, bodies whose meta reports failure, and any exception
 * thrown while reading the body all become a NetworkError. Stack traces are printed only when
 * ServerConfig.enabled is set.
 */
package com.galvofen.networklibs.core.network;

import app.config.ServerConfig;

import com.galvofen.networklibs.core.model.Meta;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class NetworkCallback<T> implements Callback<T> {

    private void printLog(Throwable e) {
        if (e != null && ServerConfig.enabled) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable e) {
        printLog(e);
        // The code -1 marks a failure that has no HTTP status. Formatting with "%s" turns a null
        // message into the text "null".
        onFailed(new NetworkError(String.format("%s", e.getMessage()), -1));
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            try {
                // Assumes T is a NetResponse type. A null body, a body of another type or a null
                // meta throws here and is routed to onFailed. Because onSuccess also runs inside
                // this try, an exception thrown by a subclass's onSuccess calls onFailed as well.
                NetResponse resp = (NetResponse) response.body();
                Meta meta = resp.getMeta();
                if (meta.isSuccess()) {
                    onSuccess(response.body());
                } else {
                    onFailed(new NetworkError(String.format("%s", meta.getMessage()), -1));
                }
            } catch (Throwable e) {
                printLog(e);
                onFailed(new NetworkError(String.format("%s", e.getMessage()), -1));
            }
        } else {
            // Non-2xx replies keep the real HTTP status code and reason phrase.
            onFailed(new NetworkError(String.format("%s", response.message()), response.code()));
        }
    }

    public abstract void onFailed(NetworkError error);

    public abstract void onSuccess(T object);
}
