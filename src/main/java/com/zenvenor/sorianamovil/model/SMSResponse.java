/*
 * Gson response on top of BaseResponse with two OTP fields; unlike SMSBody, getCodeToCompare
 * returns the value from the "otpLocal" key.
 */
package com.zenvenor.sorianamovil.model;

import com.google.gson.annotations.SerializedName;
import com.zenvenor.sorianamovil.model.net.BaseResponse;

public class SMSResponse extends BaseResponse {
    @SerializedName("otpLocal")
    private String localOTP;

    @SerializedName("maxcomOtp")
    private String maxcomOTP;

    public String getCodeToCompare() {
        return localOTP;
    }
}
