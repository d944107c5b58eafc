/*
 * Parsed credit balance for an msisdn: idCredito comes from id_credito and a nullable Double
 * montoDeuda from monto_actualizado_deuda, each with a getter and setter.
 */
package com.zenvenor.sorianamovil.model.soap.consultaCreditoSubs;

import com.google.gson.annotations.SerializedName;

public class ConsultaCreditoBalanceResponse {

    @SerializedName("msisdn")
    private String msisdn;

    @SerializedName("id_credito")
    private int idCredito;

    @SerializedName("monto_actualizado_deuda")
    private Double montoDeuda;

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public int getIdCredito() {
        return idCredito;
    }

    public void setIdCredito(int idCredito) {
        this.idCredito = idCredito;
    }

    public Double getMontoDeuda() {
        return montoDeuda;
    }

    public void setMontoDeuda(Double montoDeuda) {
        this.montoDeuda = montoDeuda;
    }

    /**
     * Verifica si no hay id de credito ni monto de deuda
     */
    public boolean isCreditActive() {
        // True only when idCredito is 0 and the debt is null or zero; null is tested first, so
        // unboxing never sees null. For example, id 0 with debt 0.0 gives true, and id 7 gives
        // false.
        return idCredito == 0 && (montoDeuda == null || montoDeuda == 0.0);
    }

}
