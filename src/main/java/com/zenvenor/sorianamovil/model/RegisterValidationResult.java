package com.zenvenor.sorianamovil.model;

import com.google.gson.annotations.SerializedName;
import com.zenvenor.sorianamovil.model.net.BaseResponse;

/**
 * Reply to a loyalty card association; on success clientId is the loyalty client id now linked to
 * the user.
 */
public class RegisterValidationResult extends BaseResponse {

    @SerializedName("clientId")
    private String clientId;

    public String getClientId() {
        return clientId;
    }
}
