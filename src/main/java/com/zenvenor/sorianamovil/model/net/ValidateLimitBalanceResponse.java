package com.zenvenor.sorianamovil.model.net;

import com.google.gson.annotations.SerializedName;

/**
 * limitBalance is the most the line can spend from its balance on a purchase.
 */
public class ValidateLimitBalanceResponse extends BaseResponse {

    @SerializedName("limitBalance")
    private double limitBalance;

    public double getLimitBalance() {
        return limitBalance;
    }
}
