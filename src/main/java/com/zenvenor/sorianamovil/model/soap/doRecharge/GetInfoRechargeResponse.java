/*
 * Bundles the data for a recharge into one reply: available denominations, details of the number,
 * the user's saved phone numbers and credit cards, a client account lookup, a reward flag and two
 * credit records. It extends BaseResponse, so the fields inherited from there come with these.
 * @SerializedName binds each field to its JSON key, and the keys keep the service's Spanish names.
 */
package com.zenvenor.sorianamovil.model.soap.doRecharge;

import com.google.gson.annotations.SerializedName;
import com.zenvenor.sorianamovil.model.CreditCard;
import com.zenvenor.sorianamovil.model.PhoneNumber;
import com.zenvenor.sorianamovil.model.net.BaseResponse;
import com.zenvenor.sorianamovil.model.soap.consultaCreditoSubs.ConsultaCreditoBalanceResponse;
import com.zenvenor.sorianamovil.model.soap.consultaCreditoSubs.ConsultaCreditoSubsResponse;
import com.zenvenor.sorianamovil.model.soap.getAccount.ConsultClientResult;
import com.zenvenor.sorianamovil.model.soap.getDenominatios.GetDenominations;
import com.zenvenor.sorianamovil.model.soap.getNumberDetails.GetNumberDetails;

import java.util.List;

public class GetInfoRechargeResponse extends BaseResponse {

    /**
     * Gson leaves list fields null when their key is missing from the JSON, so callers cannot
     * count on getting an empty list.
     */
    @SerializedName("denominaciones")
    private List<GetDenominations> denominaciones;

    @SerializedName("clientInfo")
    private GetNumberDetails clientInfo;

    @SerializedName("phoneNumbers")
    private List<PhoneNumber> phoneNumbers;

    @SerializedName("creditCards")
    private List<CreditCard> creditCards;

    /**
     * The nested ConsultClientResult carries its own error string beside account and balance, so a
     * failed lookup can arrive inside a reply that is otherwise complete.
     */
    @SerializedName("consultaClient")
    private ConsultClientResult consultaClient;

    /**
     * Stays false when the key is absent.
     */
    @SerializedName("tieneRecompensa")
    private boolean tieneRecompensa;

    @SerializedName("infoCredito")
    private ConsultaCreditoSubsResponse infoCredito;

    /**
     * Has a getter but no setter, so only deserialization fills it.
     */
    @SerializedName("infoCreditoDebt")
    private ConsultaCreditoBalanceResponse infoCreditoDebt;

    public ConsultaCreditoBalanceResponse getInfoCreditoDebt() {
        return infoCreditoDebt;
    }

    public ConsultaCreditoSubsResponse getInfoCredito() {
        return infoCredito;
    }

    public void setInfoCredito(ConsultaCreditoSubsResponse infoCredito) {
        this.infoCredito = infoCredito;
    }

    public List<GetDenominations> getDenominaciones() {
        return denominaciones;
    }

    public void setDenominaciones(List<GetDenominations> denominaciones) {
        this.denominaciones = denominaciones;
    }

    public GetNumberDetails getClientInfo() {
        return clientInfo;
    }

    public void setClientInfo(GetNumberDetails clientInfo) {
        this.clientInfo = clientInfo;
    }

    public List<PhoneNumber> getPhoneNumbers() {
        return phoneNumbers;
    }

    public void setPhoneNumbers(List<PhoneNumber> phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    public List<CreditCard> getCreditCards() {
        return creditCards;
    }

    public void setCreditCards(List<CreditCard> creditCards) {
        this.creditCards = creditCards;
    }

    public ConsultClientResult getConsultaClient() {
        return consultaClient;
    }

    public void setConsultaClient(ConsultClientResult consultaClient) {
        this.consultaClient = consultaClient;
    }

    public boolean isTieneRecompensa() {
        return tieneRecompensa;
    }

    public void setTieneRecompensa(boolean tieneRecompensa) {
        this.tieneRecompensa = tieneRecompensa;
    }

    /**
     * Prints neither infoCredito, infoCreditoDebt nor the inherited BaseResponse fields.
     */
    @Override
    public String toString() {
        return "GetInfoRechargeResponse{" +
                "denominaciones=" + denominaciones +
                ", clientInfo=" + clientInfo +
                ", phoneNumbers=" + phoneNumbers +
                ", creditCards=" + creditCards +
                ", consultaClient=" + consultaClient +
                ", tieneRecompensa=" + tieneRecompensa +
                '}';
    }
}
