package com.zenvenor.sorianamovil.model.soap.doRecharge;

import com.google.gson.annotations.SerializedName;
import com.zenvenor.sorianamovil.model.net.BaseResponse;

/**
 * First step of a payment: a one-time token with the IV (description) and the key (description1)
 * that encrypt the second step's body, both encrypted with the session phone's key
 * (SymmetricEncryptionUtility.decryptKeys).
 */
public class DoRecharge1Response extends BaseResponse {

    @SerializedName("token")
    private String token;
    @SerializedName("description")
    private String description;
    @SerializedName("description1")
    private String description1;

    public String getToken() {
        return token;
    }

    public String getDescription() {
        return description;
    }

    public String getDescription1() {
        return description1;
    }
}
