/*
 * Gson maps this body's two OTP fields, and getCodeToCompare returns the value read from the
 * "maxcomOtp" key.
 */
package com.zenvenor.sorianamovil.model;

import com.google.gson.annotations.SerializedName;

public class SMSBody {
    @SerializedName("otpLocal")
    private String localOTP;

    @SerializedName("maxcomOtp")
    private String maxcomOTP;

    public String getCodeToCompare() {
        return maxcomOTP;
    }
}
