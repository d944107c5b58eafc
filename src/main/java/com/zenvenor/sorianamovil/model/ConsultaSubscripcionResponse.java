/*
 * Response model that Gson fills from JSON, adding to the BaseResponse fields one subscriber
 * credit object read from the "subscriptorCredito" key; it stays null when that key is absent.
 */
package com.zenvenor.sorianamovil.model;

import com.google.gson.annotations.SerializedName;
import com.zenvenor.sorianamovil.model.net.BaseResponse;
import com.zenvenor.sorianamovil.model.soap.consultaCreditoSubs.ConsultaCreditoSubsResponse;

public class ConsultaSubscripcionResponse extends BaseResponse {

    @SerializedName("subscriptorCredito")
    private ConsultaCreditoSubsResponse subscriptorCredito;

    public ConsultaCreditoSubsResponse getSubscriptorCredito() {
        return subscriptorCredito;
    }

    public void setSubscriptorCredito(ConsultaCreditoSubsResponse subscriptorCredito) {
        this.subscriptorCredito = subscriptorCredito;
    }
}
