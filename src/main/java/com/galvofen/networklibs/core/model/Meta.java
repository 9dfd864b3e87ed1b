/*
 * Read-only: with no setters, success stays false unless the parsed answer sets it.
 */
package com.galvofen.networklibs.core.model;

/**
 * The envelope's status: whether the call succeeded, and the server's message.
 */
public class Meta {

    private boolean success;

    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
