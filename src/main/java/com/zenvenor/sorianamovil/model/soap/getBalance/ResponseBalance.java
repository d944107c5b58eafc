/*
 * Keeps all three values as strings, exactly as the JSON gives them; callers must parse them
 * before doing arithmetic, and each one is null when its key is missing.
 */
package com.zenvenor.sorianamovil.model.soap.getBalance;

import com.google.gson.annotations.SerializedName;

/**
 * Loyalty account balance: points (digits only), cash and digital cash.
 */
public class ResponseBalance {

    @SerializedName("points")
    private String points;
    @SerializedName("cash")
    private String cash;
    @SerializedName("digitalCash")
    private String digitalCash;

    public String getPoints() {
        return points;
    }

    public String getCash() {
        return cash;
    }

    public String getDigitalCash() {
        return digitalCash;
    }
}
