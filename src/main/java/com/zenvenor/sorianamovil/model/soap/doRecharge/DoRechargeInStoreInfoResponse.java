/*
 * Maps the reply to an in-store recharge request: a nested openPayInfo object, an isRecharge flag
 * and a validTo number, each bound by @SerializedName to the JSON key of the same name.
 */
package com.zenvenor.sorianamovil.model.soap.doRecharge;

import com.google.gson.annotations.SerializedName;

public class DoRechargeInStoreInfoResponse {

    @SerializedName("openPayInfo")
    private DoRechargeInStoreResponse openPayInfo;

    /**
     * Because the field name starts with is, the accessors are isRecharge and setRecharge; the
     * annotation keeps the JSON key as isRecharge.
     */
    @SerializedName("isRecharge")
    private boolean isRecharge;

    @SerializedName("validTo")
    private long validTo;

    public DoRechargeInStoreResponse getOpenPayInfo() {
        return openPayInfo;
    }

    public void setOpenPayInfo(DoRechargeInStoreResponse openPayInfo) {
        this.openPayInfo = openPayInfo;
    }

    public boolean isRecharge() {
        return isRecharge;
    }

    public void setRecharge(boolean recharge) {
        isRecharge = recharge;
    }

    public long getValidTo() {
        return validTo;
    }

    public void setValidTo(long validTo) {
        this.validTo = validTo;
    }

    /**
     * openPayInfo may be null. validTo is not part of the output.
     */
    @Override
    public String toString() {
        return "DoRecharge1Response{" +
                "openPayInfo='" + openPayInfo + '\'' +
                ", isRecharge='" + isRecharge + '}';
    }
}
