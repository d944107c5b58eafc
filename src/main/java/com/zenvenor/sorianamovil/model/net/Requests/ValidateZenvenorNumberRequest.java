/*
 * A Gson body holding only the msisdn of the line to validate, under the JSON key msisdn.
 */
package com.zenvenor.sorianamovil.model.net.Requests;

import com.google.gson.annotations.SerializedName;

public class ValidateZenvenorNumberRequest {

    @SerializedName("msisdn")
    private String msisdn;

    public ValidateZenvenorNumberRequest(String msisdn) {
        this.msisdn = msisdn;
    }
}
