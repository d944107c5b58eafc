package com.zenvenor.sorianamovil.model;

import com.zenvenor.sorianamovil.model.soap.consultaCreditoSubs.ConsultaCreditoBalanceResponse;
import com.zenvenor.sorianamovil.model.soap.consultaCreditoSubs.ConsultaCreditoSubsResponse;
import com.zenvenor.sorianamovil.model.soap.getAccount.ConsultClientResult;

import java.util.List;

/**
 * Modelo para devolver las diversas opciones que se tienen para recargar
 */
public class RechargeOptions {
    //campos de la clase
    private List<PhoneNumber> phoneNumbers;
    private LoyaltyCard loyaltyCard;
    private List<CreditCard> creditCards;
    private List<Integer> pointsRechargeDenominations;
    private List<Integer> cardRechargeDenominations;
    private ConsultClientResult consultClientResult;
    private ConsultaCreditoSubsResponse infoCredito;
    private ConsultaCreditoBalanceResponse infoCreditoDebt;

    /**
     * Constructor principal de la clase
     *
     * @param phoneNumbers                lista de numeros telefonicos
     * @param loyaltyCard                 tarjeta zenvenor joven del usuario
     * @param creditCards                 tarjetas de credito del usuario
     * @param pointsRechargeDenominations lista de denominaciones de las recargas pagadas con puntos
     * @param cardRechargeDenominations   lista de denominaciones de las recargas pagadas con tarjeta de
     *                                    credito
     */
    public RechargeOptions(List<PhoneNumber> phoneNumbers, LoyaltyCard loyaltyCard, List<CreditCard> creditCards,
                           List<Integer> pointsRechargeDenominations, List<Integer> cardRechargeDenominations,
                           ConsultClientResult consultClientResult, ConsultaCreditoSubsResponse infoCredito,
                            ConsultaCreditoBalanceResponse infoCreditoDebt) {
        this.phoneNumbers = phoneNumbers;
        this.loyaltyCard = loyaltyCard;
        this.creditCards = creditCards;
        this.pointsRechargeDenominations = pointsRechargeDenominations;
        this.cardRechargeDenominations = cardRechargeDenominations;
        this.consultClientResult = consultClientResult;
        this.infoCredito = infoCredito;
        this.infoCreditoDebt = infoCreditoDebt;
    }

    /**
     * Obtiene la lista de numero telefonicos
     *
     * @return lista de numero telefonicos
     */
    public List<PhoneNumber> getPhoneNumbers() {
        return this.phoneNumbers;
    }

    /**
     * Obtiene la tarjeta de zenvenor joven del suario
     *
     * @return tarjeta de zenvenor joven
     */
    public LoyaltyCard getLoyaltyCard() {
        return this.loyaltyCard;
    }

    /**
     * Obtiene la lista de tarjetas de credito o debito del usuario
     *
     * @return lista de tarjetoas
     */
    public List<CreditCard> getCreditCards() {
        return this.creditCards;
    }

    /**
     * Obtiene la lista de denominaciones de las recargas pagadas con ptos
     *
     * @return lista de denominaciones
     */
    public List<Integer> getPointsRechargeDenominations() {
        return this.pointsRechargeDenominations;
    }

    /**
     * Obtiene la lista de denominaciones de las recargas pagadas con tarjeta
     *
     * @return lista de denominaciones
     */
    public List<Integer> getCardRechargeDenominations() {
        return this.cardRechargeDenominations;
    }

    public ConsultClientResult getConsultClientResult() {
        return consultClientResult;
    }

    public ConsultaCreditoSubsResponse getInfoCredito() {
        return infoCredito;
    }

    public ConsultaCreditoBalanceResponse getInfoCreditoDebt() {
        return infoCreditoDebt;
    }
}
