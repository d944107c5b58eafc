package com.zenvenor.sorianamovil.model.net;

import com.google.gson.annotations.SerializedName;

/**
 * Sets a new password with the recovery code the backend sent; the code alone names the account.
 */
public class ResetPasswordRequest {

    @SerializedName("password")
    private String password;
    @SerializedName("code")
    private String code;

    public ResetPasswordRequest(String password, String code) {
        this.password = password;
        this.code = code;
    }
}
