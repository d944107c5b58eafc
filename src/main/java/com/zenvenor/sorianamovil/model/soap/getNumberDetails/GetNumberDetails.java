package com.zenvenor.sorianamovil.model.soap.getNumberDetails;

import com.google.gson.annotations.SerializedName;

/**
 * cardNumber is the loyalty card linked to the user, empty when there is none.
 */
public class GetNumberDetails {

    @SerializedName("cardNumber")
    private String cardNumber;

    public String getCardNumber() {
        return cardNumber;
    }
}
