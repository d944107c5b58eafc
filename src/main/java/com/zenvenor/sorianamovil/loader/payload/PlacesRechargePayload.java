/*
 * Result of a recharge-places load. It offers static factories and public constructors, and
 * reports success through isWasSuccessful rather than the wasSuccessful name most payloads here
 * use.
 */
package com.zenvenor.sorianamovil.loader.payload;

import com.zenvenor.sorianamovil.model.PlaceRecharge;

import java.util.List;

public class PlacesRechargePayload {

    private List<PlaceRecharge> placeRechargeList;
    private boolean wasSuccessful;

    public static PlacesRechargePayload buildSuccessPayload(List<PlaceRecharge> placeRechargeList) {
        return new PlacesRechargePayload(placeRechargeList);
    }

    public static PlacesRechargePayload buildErrorPayload() {
        return new PlacesRechargePayload(false);
    }

    /**
     * Any list, even null, yields a successful payload.
     */
    public PlacesRechargePayload(List<PlaceRecharge> placeRechargeList) {
        this.placeRechargeList = placeRechargeList;
        wasSuccessful = true;
    }

    /**
     * Passing true reports success while the list stays null.
     */
    public PlacesRechargePayload(boolean wasSuccessful) {
        this.wasSuccessful = wasSuccessful;
    }

    public List<PlaceRecharge> getPlaceRechargeList() {
        return placeRechargeList;
    }

    public boolean isWasSuccessful() {
        return wasSuccessful;
    }
}
