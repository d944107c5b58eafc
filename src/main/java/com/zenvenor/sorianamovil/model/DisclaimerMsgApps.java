package com.zenvenor.sorianamovil.model;

import com.google.gson.annotations.SerializedName;

/**
 * One disclaimer text of the backend, looked up by its key (for example "disclaimer_add_card").
 */
public class DisclaimerMsgApps {

    @SerializedName("key_msg")
    private String key_msg;
    @SerializedName("desc_msg")
    private String desc_msg;

    public String getKey_msg() {
        return key_msg;
    }

    public String getDesc_msg() {
        return desc_msg;
    }
}
