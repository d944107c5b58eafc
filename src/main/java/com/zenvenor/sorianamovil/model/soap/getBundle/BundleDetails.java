package com.zenvenor.sorianamovil.model.soap.getBundle;

import com.google.gson.annotations.SerializedName;
import com.zenvenor.sorianamovil.model.soap.getBundleDetails.Balance;

/**
 * One counter of a plan or module: its label and what remains (exactly one of data, voice or sms).
 */
public class BundleDetails {

    @SerializedName("planName")
    private String planName;
    @SerializedName("balance")
    private Balance balance;

    public String getPlanName() {
        return planName;
    }

    public Balance getBalance() {
        return balance;
    }
}
