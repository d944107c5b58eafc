/*
 * A Gson body with the single field email, sent to the password recovery call.
 */
package com.zenvenor.sorianamovil.model.net;

import com.google.gson.annotations.SerializedName;

public class RecoverPasswordRequest {

    @SerializedName("email")
    private String email;

    public RecoverPasswordRequest(String email) {
        this.email = email;
    }
}
