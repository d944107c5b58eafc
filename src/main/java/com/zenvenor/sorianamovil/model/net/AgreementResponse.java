/*
 * A reply listing agreements: BaseResponse's status fields plus agreementList, which Gson leaves
 * null when the key is absent.
 */
package com.zenvenor.sorianamovil.model.net;

import com.google.gson.annotations.SerializedName;
import com.zenvenor.sorianamovil.model.Agreement;

import java.util.List;

public class AgreementResponse extends BaseResponse {

    @SerializedName("agreementList")
    private List<Agreement> agreementList;

    public List<Agreement> getAgreementList() {
        return agreementList;
    }
}
