/*
 * Wraps the outcome of fetching recharge options: either the options with a success flag set, or a
 * failure flag with an optional message. Instances come only from the three static builders,
 * because every constructor is private, so callers check wasSuccessful() before reading
 * getRechargeOptions(), which is null on failure.
 */
package com.zenvenor.sorianamovil.loader.payload;

import com.zenvenor.sorianamovil.model.RechargeOptions;

public class RechargeOptionsPayload {

    private RechargeOptions rechargeOptions;

    private boolean wasSuccessful;

    private String errorMessage;

    public static RechargeOptionsPayload buildSuccessPayload(RechargeOptions rechargeOptions){
        return new RechargeOptionsPayload(rechargeOptions);
    }

    public static RechargeOptionsPayload buildErrorPayload() {
        // No message is stored, so getErrorMessage() returns null for this kind of failure.
        return new RechargeOptionsPayload(false);
    }

    public static RechargeOptionsPayload buildErrorPayload(String errorMessage) {
        return new RechargeOptionsPayload(false,errorMessage);
    }

    private RechargeOptionsPayload(RechargeOptions rechargeOptions) {
        this.rechargeOptions = rechargeOptions;
        wasSuccessful = true;
    }

    private RechargeOptionsPayload(boolean wasSuccessful){ this.wasSuccessful = wasSuccessful;}

    private RechargeOptionsPayload(boolean wasSuccessful, String errorMessage){ this.wasSuccessful = wasSuccessful;
        this.errorMessage = errorMessage;  }

    public RechargeOptions getRechargeOptions() {
        return rechargeOptions;
    }

    public boolean wasSuccessful() {
        return wasSuccessful;
    }

    public String getErrorMessage(){ return errorMessage; }

}
