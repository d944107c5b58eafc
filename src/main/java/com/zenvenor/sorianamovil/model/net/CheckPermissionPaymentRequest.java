/*
 * Holds the so and version strings, both set only by the constructor and written by Gson under
 * those same JSON keys.
 */
package com.zenvenor.sorianamovil.model.net;

import com.google.gson.annotations.SerializedName;

public class CheckPermissionPaymentRequest {

    @SerializedName("so")
    private String so;

    @SerializedName("version")
    private String version;

    public CheckPermissionPaymentRequest(String so, String version){
        this.so = so;
        this.version = version;
    }
}
