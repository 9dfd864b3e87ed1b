/*
 * An immutable pair: both fields are final and set only in the constructor, so an error cannot
 * change after it is handed to a callback.
 */
package com.galvofen.networklibs.core.network;

/**
 * A failed call as NetworkCallback reports it: the message, and the HTTP code or -1.
 */
public class NetworkError {

    private final String message;

    private final int statusCode;

    public NetworkError(String message, int statusCode) {
        this.message = message;
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
