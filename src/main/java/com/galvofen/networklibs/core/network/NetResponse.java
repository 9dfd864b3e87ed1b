/*
 * Generic, so each call names its own payload type. Only data has a setter, so code outside the
 * class can replace the payload but never meta.
 */
package com.galvofen.networklibs.core.network;

import com.galvofen.networklibs.core.model.Meta;

/**
 * The server's envelope: {"meta": {...}, "<key>": data}. ResponseDeserializer puts the first key
 * other than meta into data.
 */
public class NetResponse<T> {

    private Meta meta;

    private T data;

    public Meta getMeta() {
        return meta;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
