package com.zenvenor.sorianamovil.model.net;

import com.google.gson.annotations.SerializedName;

/**
 * success tells that the check ran; haveWePermission whether this app version may make payments.
 * Without permission, message says why.
 */
public class CheckPermissionPaymentResponse extends BaseResponse {

    @SerializedName("haveWePermission")
    private boolean haveWePermission;

    public boolean getHaveWePermission() {
        return haveWePermission;
    }
}
