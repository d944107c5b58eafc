/*
 * Parsed subscriber credit status: msisdn, cutomerId, authorised amount, subscriber status and an
 * int flag tieneCreditoActivo, each with a getter and setter. isCreditActive and showAlertDebt
 * both require status A in any case, and they differ only on the flag, which must be 0 for the
 * first and 1 for the second.
 */
package com.zenvenor.sorianamovil.model.soap.consultaCreditoSubs;

import com.google.gson.annotations.SerializedName;

public class ConsultaCreditoSubsResponse {

    @SerializedName("msisdn")
    private String msisdn;

    @SerializedName("cutomerId")
    private String cutomerId;

    @SerializedName("montoAutorizado")
    private Double montoAutorizado;

    @SerializedName("estatusSuscriptor")
    private String estatusSuscriptor;

    @SerializedName("tieneCreditoActivo")
    private int tieneCreditoActivo;

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getCutomerId() {
        return cutomerId;
    }

    public void setCutomerId(String cutomerId) {
        this.cutomerId = cutomerId;
    }

    /**
     * Returns 0 when the amount is absent or null, so callers always get a primitive double.
     */
    public double getMontoAutorizado() {
        return montoAutorizado != null ? montoAutorizado : 0d;
    }

    public void setMontoAutorizado(Double montoAutorizado) {
        this.montoAutorizado = montoAutorizado;
    }

    public String getEstatusSuscriptor() {
        return estatusSuscriptor;
    }

    public void setEstatusSuscriptor(String estatusSuscriptor) {
        this.estatusSuscriptor = estatusSuscriptor;
    }

    public int getTieneCreditoActivo() {
        return tieneCreditoActivo;
    }

    public void setTieneCreditoActivo(int tieneCreditoActivo) {
        this.tieneCreditoActivo = tieneCreditoActivo;
    }

    /**
     * Suscriptor activo ("A") sin credito activo
     */
    public boolean isCreditActive() {
        // Throws NullPointerException when estatusSuscriptor is null. For example, status "a" with
        // flag 0 gives true, and status "A" with flag 1 gives false.
        return estatusSuscriptor.equalsIgnoreCase("A") && tieneCreditoActivo == 0;
    }

    /**
     * Suscriptor activo ("A") con credito activo
     */
    public boolean showAlertDebt(){
        // Flag values other than 0 or 1 make both this method and isCreditActive return false.
        return  estatusSuscriptor.equalsIgnoreCase("A") && tieneCreditoActivo == 1;
    }

}
