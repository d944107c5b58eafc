/*
 * Reply with only success and message; wasSuccessful and isSuccess both return the same success
 * field.
 */
package com.zenvenor.sorianamovil.model.net;

public class RecoverNoDataPasswordResponse {

    private boolean success;
    private String message;

    public boolean wasSuccessful() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

}
