/*
 * A Gson body with only the line's msisdn, under the key msisdn, for checking a balance-paid
 * recharge.
 */
package com.zenvenor.sorianamovil.model.net;

import com.google.gson.annotations.SerializedName;

public class ValidateRechargeWithBalanceRequest {

    @SerializedName("msisdn")
    private String msisdn;

    public ValidateRechargeWithBalanceRequest(String msisdn) {
        this.msisdn = msisdn;
    }
}
