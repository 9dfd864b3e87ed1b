package com.galvofen.networklibs.core.network;

import app.config.ServerConfig;

import com.galvofen.networklibs.core.model.Meta;

import net.teldara.b_2;
import net.teldara.d_2;
import net.teldara.n;

public abstract class NetworkCallback<T> implements d_2<T> {

    private void printLog(Throwable e) {
        if (e != null && ServerConfig.enabled) {
            e.printStackTrace();
        }
    }

    /**
     * A null message is formatted as the text "null"; transport failures always report code -1.
     */
    @Override
    public void onFailure(b_2<T> call, Throwable e) {
        printLog(e);
        onFailed(new NetworkError(String.format("%s", e.getMessage()), -1));
    }

    @Override
    public void onResponse(b_2<T> call, n<T> response) {
        // A cast failure when T is not a NetResponse, or a null meta, is caught below and reported
        // through onFailed instead of being thrown.
        if (response.a.i()) {
            try {
                NetResponse resp = (NetResponse) response.b;
                Meta meta = resp.getMeta();
                if (meta.isSuccess()) {
                    onSuccess(response.b);
                } else {
                    onFailed(new NetworkError(String.format("%s", meta.getMessage()), -1));
                }
            } catch (Throwable e) {
                printLog(e);
                onFailed(new NetworkError(String.format("%s", e.getMessage()), -1));
            }
        } else {
            onFailed(new NetworkError(String.format("%s", response.a.h), response.a.g));
        }
    }

    public abstract void onFailed(NetworkError error);

    public abstract void onSuccess(T object);
}
