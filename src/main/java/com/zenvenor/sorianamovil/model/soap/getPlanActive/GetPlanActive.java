package com.zenvenor.sorianamovil.model.soap.getPlanActive;

import com.google.gson.annotations.SerializedName;

/**
 * planActive is true while the line has a plan whose validity has not ended.
 */
public class GetPlanActive {

    @SerializedName("planActive")
    private boolean planActive;

    public boolean getPlanActive() {
        return planActive;
    }
}
