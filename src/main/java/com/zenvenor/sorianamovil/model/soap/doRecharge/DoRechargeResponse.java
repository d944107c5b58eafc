package com.zenvenor.sorianamovil.model.soap.doRecharge;

import com.google.gson.annotations.SerializedName;
import com.zenvenor.sorianamovil.model.net.BaseResponse;

/**
 * Reply of a payment. On success description is the folio, or for pay-in-store the
 * DoRechargeInStoreInfoResponse as JSON; on failure message says why.
 */
public class DoRechargeResponse extends BaseResponse {

    @SerializedName("description")
    private String description;

    public String getDescription() {
        return description;
    }
}
