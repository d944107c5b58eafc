/*
 * A catalog reply of states or municipalities; unlike most replies, it does not extend
 * BaseResponse.
 */
package com.zenvenor.sorianamovil.model.net;

import com.google.gson.annotations.SerializedName;
import com.zenvenor.sorianamovil.model.Localidad;

import java.util.List;

public class LocalidadResponse {

    @SerializedName("list")
    private List<Localidad> list;

    public List<Localidad> getList() {
        return list;
    }
}
