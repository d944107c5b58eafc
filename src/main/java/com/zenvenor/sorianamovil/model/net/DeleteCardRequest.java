package com.zenvenor.sorianamovil.model.net;

import com.google.gson.annotations.SerializedName;

/**
 * Deletes the card with the payment processor's card id from the cards of the line's user.
 */
public class DeleteCardRequest {

    @SerializedName("id")
    private String id;
    @SerializedName("msisdn")
    private String msisdn;

    public DeleteCardRequest(String id, String msisdn) {
        this.id = id;
        this.msisdn = msisdn;
    }
}
