package com.zenvenor.sorianamovil.model.net;

import com.google.gson.annotations.SerializedName;

/**
 * Buys product productId for phone, paid from that line's own balance. Sent encrypted.
 */
public class RechargeWithBalanceRequest {

    @SerializedName("phone")
    private String phone;
    @SerializedName("productId")
    private String productId;

    public RechargeWithBalanceRequest(String phone, String productId) {
        this.phone = phone;
        this.productId = productId;
    }
}
