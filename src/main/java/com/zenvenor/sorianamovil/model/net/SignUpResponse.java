/*
 * Sign-up reply with success, message and a data string; wasSuccessful returns the raw success
 * flag.
 */
package com.zenvenor.sorianamovil.model.net;

public class SignUpResponse {

    private boolean success;
    private String message;
    private String data;

    public boolean wasSuccessful() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

}
