/*
 * Gson request body that sends the phone number given to the constructor under the JSON key
 * "msisdn".
 */
package com.zenvenor.sorianamovil.model;

import com.google.gson.annotations.SerializedName;

public class SMSRequest {
    @SerializedName("msisdn")
    private String phoneNumber;

    public SMSRequest(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
