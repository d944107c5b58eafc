/*
 * Records a payment outcome: two boolean flags, plus folio, time, reference, authorization and
 * amount. All are set by the constructor, and each can be replaced through a setter. Gson writes
 * paymentConfirmed under successPayment, and the other fields use their own names as keys. amount
 * is a String, so its format is whatever the caller supplies.
 */
package com.zenvenor.sorianamovil.model.payment;

import com.google.gson.annotations.SerializedName;

public class PaymentRequest {

    @SerializedName("successPayment")
    private boolean paymentConfirmed;

    @SerializedName("folio")
    private String folio;

    /**
     * A plain long with no unit enforced here; the value is stored and written exactly as given.
     */
    @SerializedName("time")
    private long time;

    @SerializedName("reference")
    private String reference;

    @SerializedName("authorization")
    private String authorization;

    /**
     * Stored and serialized independently of paymentConfirmed, so one flag can be true while the
     * other is false.
     */
    @SerializedName("paymenyAuthorized")
    private boolean paymenyAuthorized;

    @SerializedName("amount")
    private String amount;

    public PaymentRequest(boolean paymentConfirmed, String folio, long time, String reference, String authorization, boolean paymenyAuthorized, String amount) {
        this.paymentConfirmed = paymentConfirmed;
        this.folio = folio;
        this.time = time;
        this.reference = reference;
        this.authorization = authorization;
        this.paymenyAuthorized = paymenyAuthorized;
        this.amount = amount;
    }

    public boolean isPaymentConfirmed() {
        return paymentConfirmed;
    }

    public void setPaymentConfirmed(boolean paymentConfirmed) {
        this.paymentConfirmed = paymentConfirmed;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getAuthorization() {
        return authorization;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public boolean isPaymenyAuthorized() {
        return paymenyAuthorized;
    }

    public void setPaymenyAuthorized(boolean paymenyAuthorized) {
        this.paymenyAuthorized = paymenyAuthorized;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getFolio() {
        return folio;
    }

    public void setFolio(String folio) {
        this.folio = folio;
    }

    /**
     * Strings appear in quotes, while booleans and time appear bare, e.g. paymentConfirmed=true,
     * amount='100.00'.
     */
    @Override
    public String toString() {
        return "PaymentRequest{" +
                "paymentConfirmed=" + paymentConfirmed +
                ", folio='" + folio + '\'' +
                ", time=" + time +
                ", reference='" + reference + '\'' +
                ", authorization='" + authorization + '\'' +
                ", paymenyAuthorized=" + paymenyAuthorized +
                ", amount='" + amount + '\'' +
                '}';
    }
}
