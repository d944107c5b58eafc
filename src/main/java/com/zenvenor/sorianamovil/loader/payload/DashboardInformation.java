/*
 * A mutable holder for the values shown on the dashboard, filled one setter at a time and read
 * back through matching getters. Amounts and dates are kept as strings, not parsed. Nothing is
 * validated, so every field stays null or false until its setter runs. The card fields are the one
 * linked pair: setCardInfo sets the points and derives hasCard from them, and no other setter
 * touches either field.
 */
package com.zenvenor.sorianamovil.loader.payload;

import com.zenvenor.sorianamovil.model.soap.consultaCreditoSubs.ConsultaCreditoBalanceResponse;
import com.zenvenor.sorianamovil.model.soap.getBundle.BundleDetails;

import java.util.List;

public class DashboardInformation {

    /**
     * Balances and validity values are stored exactly as given, with no formatting or parsing.
     */
    private String promoBalance;
    private String mainBalance;
    private String promoBalanceValidity;
    private String planValidity;
    private String planName;
    private String mainBalanceValidity;
    /**
     * Plan details and bundle details share the BundleDetails type but are kept as separate lists
     * with separate setters.
     */
    private List<BundleDetails> planDetails;
    private List<BundleDetails> bundleDetails;
    private ConsultaCreditoBalanceResponse infoCredito;


    /**
     * Changed only through setCardInfo; it has no setter of its own.
     */
    private boolean hasCard;
    private String cardPoints;
    /**
     * Digital cash and cash have plain setters and are independent of hasCard.
     */
    private String digitalCash;
    private String cash;


    public ConsultaCreditoBalanceResponse getInfoCredito() {
        return infoCredito;
    }

    public void setInfoCredito(ConsultaCreditoBalanceResponse infoCredito) {
        this.infoCredito = infoCredito;
    }


    public String getPromoBalance() {
        return promoBalance;
    }

    public void setPromoBalance(String promoBalance) {
        this.promoBalance = promoBalance;
    }

    public String getMainBalance() {
        return mainBalance;
    }

    public void setMainBalance(String mainBalance) {
        this.mainBalance = mainBalance;
    }

    public String getPromoBalanceValidity() {
        return promoBalanceValidity;
    }

    public void setPromoBalanceValidity(String promoBalanceValidity) {
        this.promoBalanceValidity = promoBalanceValidity;
    }

    public String getMainBalanceValidity() {
        return mainBalanceValidity;
    }

    public void setMainBalanceValidity(String mainBalanceValidity) {
        this.mainBalanceValidity = mainBalanceValidity;
    }

    public List<BundleDetails> getPlanDetails() {
        return planDetails;
    }

    public void setPlanDetails(List<BundleDetails> planDetails) {
        this.planDetails = planDetails;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getPlanValidity() {
        return planValidity;
    }

    public void setPlanValidity(String planValidity) {
        this.planValidity = planValidity;
    }

    /**
     * hasCard follows from points being non-null. For example, setCardInfo("120") makes hasCard()
     * true with points "120", and a later setCardInfo(null) clears both.
     */
    public void setCardInfo(String points) {
        cardPoints = points;
        hasCard = points != null;
    }

    public boolean hasCard() {
        return hasCard;
    }

    public String getCardPoints() {
        return cardPoints;
    }

    public String getDigitalCash() {
        return digitalCash;
    }

    public void setDigitalCash(String digitalCash) {
        this.digitalCash = digitalCash;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public List<BundleDetails> getBundleDetails() {
        return bundleDetails;
    }

    public void setBundleDetails(List<BundleDetails> bundleDetails) {
        this.bundleDetails = bundleDetails;
    }
}
