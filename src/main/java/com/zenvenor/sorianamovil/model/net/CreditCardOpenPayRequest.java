/*
 * Bundles card data (holder name, card number, cvv2, expiration month and year) with msisdn,
 * tokenId and sessionDeviceId into one body whose Gson keys match the field names. The constructor
 * takes all eight values in a fixed order, and there are no getters or setters.
 */
package com.zenvenor.sorianamovil.model.net;

import com.google.gson.annotations.SerializedName;

public class CreditCardOpenPayRequest {

    @SerializedName("expirationMonth")
    private int expirationMonth;

    @SerializedName("expirationYear")
    private int expirationYear;

    @SerializedName("msisdn")
    private String msisdn;

    @SerializedName("cvv2")
    private String cvv2;

    @SerializedName("holderName")
    private String holderName;

    @SerializedName("cardNumber")
    private String cardNumber;

    @SerializedName("tokenId")
    private String tokenId;

    @SerializedName("sessionDeviceId")
    private String sessionDeviceId;

    /**
     * Expiration month and year are plain ints with no range check, so each value is stored and
     * written exactly as the caller passes it.
     */
    public CreditCardOpenPayRequest(int expirationMonth, int expirationYear, String msisdn, String cvv2, String holderName, String cardNumber, String tokenId, String sessionDeviceId) {
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
        this.msisdn = msisdn;
        this.cvv2 = cvv2;
        this.holderName = holderName;
        this.cardNumber = cardNumber;
        this.tokenId = tokenId;
        this.sessionDeviceId = sessionDeviceId;
    }

}
