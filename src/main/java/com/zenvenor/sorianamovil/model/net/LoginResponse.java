/*
 * Parsed login reply holding a success flag, a message, a UserData read from data, a clientId and
 * an errorCode. Unlike BaseResponse, wasSuccessful here reads only the success flag.
 */
package com.zenvenor.sorianamovil.model.net;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    /**
     * Known errorCode value, whose text equals its own name.
     */
    public static String CODE_ERROR_V_APP_PERMS_PAYMENT = "CODE_ERROR_V_APP_PERMS_PAYMENT";

    private boolean success;
    private String message;

    @SerializedName("data")
    private UserData userData;

    @SerializedName("clientId")
    private long clientId;

    @SerializedName("errorCode")
    private String errorCode;

    public boolean wasSuccessful() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public UserData getUserData() {
        return userData;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
