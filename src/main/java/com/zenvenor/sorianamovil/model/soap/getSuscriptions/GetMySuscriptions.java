/*
 * The user's subscriptions reply: BaseResponse's status plus the suscriptions list, read from the
 * JSON key of the same spelling; it is null when that key is absent.
 */
package com.zenvenor.sorianamovil.model.soap.getSuscriptions;

import com.google.gson.annotations.SerializedName;
import com.zenvenor.sorianamovil.model.SuscriptionInfo;
import com.zenvenor.sorianamovil.model.net.BaseResponse;

import java.util.List;

public class GetMySuscriptions extends BaseResponse {

    @SerializedName("suscriptions")
    private List<SuscriptionInfo> suscriptions;

    public List<SuscriptionInfo> getSuscriptions() {
        return suscriptions;
    }
}
