/*
 * Extends BaseResponse with the PlaceRecharge entries returned by getPuntosRecarga, which Gson
 * reads from the JSON key list because the field has no SerializedName.
 */
package com.zenvenor.sorianamovil.model.soap.getPlacesRecharge;

import com.zenvenor.sorianamovil.model.PlaceRecharge;
import com.zenvenor.sorianamovil.model.net.BaseResponse;

import java.util.List;

public class PuntosRecargaReponse extends BaseResponse {
    public List<PlaceRecharge> getList() {
        return list;
    }

    public void setList(List<PlaceRecharge> list) {
        this.list = list;
    }

    private List<PlaceRecharge> list;

    @Override
    public String toString() {
        return
                "PuntosRecargaReponse{" +
                        "list=" + list +
                        "}";
    }
}
