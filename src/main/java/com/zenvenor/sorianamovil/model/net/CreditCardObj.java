package com.zenvenor.sorianamovil.model.net;

import com.google.gson.annotations.SerializedName;

/**
 * The card data inside CreditCard's token (JSON, once decrypted): the payment processor's card id,
 * the masked number and the bank.
 */
public class CreditCardObj {

    @SerializedName("id")
    private String id;
    @SerializedName("cardNumber")
    private String cardNumber;
    @SerializedName("bank")
    private String bank;

    public String getId() {
        return id;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getBank() {
        return bank;
    }
}
