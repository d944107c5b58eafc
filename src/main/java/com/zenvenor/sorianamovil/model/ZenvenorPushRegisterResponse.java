/*
 * Holds a push registration result flag and message; with no setters, these stay false and null
 * unless a deserializer fills them.
 */
package com.zenvenor.sorianamovil.model;

public class ZenvenorPushRegisterResponse {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
