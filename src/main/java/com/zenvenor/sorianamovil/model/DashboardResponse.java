/*
 * Aggregate dashboard response that Gson fills from one JSON object, holding credit info,
 * balances, the plan, a list of bundles, a reward flag and client data, each under the key named
 * in its @SerializedName. Beyond BaseResponse it only carries data through plain getters and
 * setters; object fields whose key is missing stay null, and tieneRecompensa stays false.
 */
package com.zenvenor.sorianamovil.model;

import com.google.gson.annotations.SerializedName;
import com.zenvenor.sorianamovil.model.net.BaseResponse;
import com.zenvenor.sorianamovil.model.soap.consultaCreditoSubs.ConsultaCreditoBalanceResponse;
import com.zenvenor.sorianamovil.model.soap.getAccount.ConsultClientResult;
import com.zenvenor.sorianamovil.model.soap.getBalance.GetBalancesResponse;
import com.zenvenor.sorianamovil.model.soap.getBundle.BundleDetails;
import com.zenvenor.sorianamovil.model.soap.getBundle.GetBundleDetailsResponse;

import java.util.List;

public class DashboardResponse extends BaseResponse {

    @SerializedName("infoCredito")
    private ConsultaCreditoBalanceResponse infoCredito;

    /**
     * The JSON key is "balance" while the field and its accessors use the getBalancesResponse
     * name, so renaming the field in Java does not change which key is parsed.
     */
    @SerializedName("balance")
    private GetBalancesResponse getBalancesResponse;

    @SerializedName("plan")
    private GetBundleDetailsResponse plan;

    /**
     * Null rather than empty when the key is absent, so callers iterating it must check for null
     * first.
     */
    @SerializedName("bundles")
    private List<BundleDetails> bundles;

    @SerializedName("tieneRecompensa")
    private boolean tieneRecompensa;

    @SerializedName("consultaClient")
    private ConsultClientResult consultaClient;

    public ConsultaCreditoBalanceResponse getInfoCredito() {
        return infoCredito;
    }

    public void setInfoCredito(ConsultaCreditoBalanceResponse infoCredito) {
        this.infoCredito = infoCredito;
    }

    public GetBalancesResponse getGetBalancesResponse() {
        return getBalancesResponse;
    }

    public void setGetBalancesResponse(GetBalancesResponse getBalancesResponse) {
        this.getBalancesResponse = getBalancesResponse;
    }

    public GetBundleDetailsResponse getPlan() {
        return plan;
    }

    public void setPlan(GetBundleDetailsResponse plan) {
        this.plan = plan;
    }

    public List<BundleDetails> getBundles() {
        return bundles;
    }

    public void setBundles(List<BundleDetails> bundles) {
        this.bundles = bundles;
    }

    public boolean isTieneRecompensa() {
        return tieneRecompensa;
    }

    public void setTieneRecompensa(boolean tieneRecompensa) {
        this.tieneRecompensa = tieneRecompensa;
    }

    public ConsultClientResult getConsultaClient() {
        return consultaClient;
    }

    public void setConsultaClient(ConsultClientResult consultaClient) {
        this.consultaClient = consultaClient;
    }

    /**
     * infoCredito is left out, so logged output shows no credit data even when it is set.
     */
    @Override
    public String toString() {
        return "DashboardResponse{" +
                "getBalancesResponse=" + getBalancesResponse +
                ", plan=" + plan +
                ", bundles=" + bundles +
                ", tieneRecompensa=" + tieneRecompensa +
                ", consultaClient=" + consultaClient +
                '}';
    }
}
