package com.zenvenor.sorianamovil.model.soap.getDenominatios;

import com.google.gson.annotations.SerializedName;

/**
 * One recharge amount offered, in whole pesos.
 */
public class GetDenominations {

    @SerializedName("value")
    private String value;

    public String getValue() {
        return value;
    }
}
