package com.zenvenor.sorianamovil.model.soap.doRecharge;

import com.google.gson.annotations.SerializedName;

/**
 * A pay-in-store order: the reference the cashier takes and the amount to pay.
 */
public class DoRechargeInStoreResponse {

    @SerializedName("reference")
    private String reference;
    @SerializedName("amount")
    private double amount;

    public String getReference() {
        return reference;
    }

    public double getAmount() {
        return amount;
    }
}
