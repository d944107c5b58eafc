/*
 * Holds subscriber account details as plain strings: status, validity date, account type, balance
 * and available credit limit. No field is parsed or checked, so numeric and date values reach
 * callers as text and any of them may be null. toString prints them all in quotes under the label
 * AuxResponse.
 */
package com.zenvenor.sorianamovil.model.soap.getAccount;

public class GetSubscriberResponseAux {

    private String accountStatus;
    private String validityDate;
    private String accountType;
    /**
     * Balance is kept as text, so callers must parse it before doing arithmetic and must expect
     * null when it was never set.
     */
    private String accountBal;
    private String availableCreditLimit;

    public String getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public String getValidityDate() {
        return validityDate;
    }

    public void setValidityDate(String validityDate) {
        this.validityDate = validityDate;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAccountBal() {
        return accountBal;
    }

    public void setAccountBal(String accountBal) {
        this.accountBal = accountBal;
    }

    public String getAvailableCreditLimit() {
        return availableCreditLimit;
    }

    public void setAvailableCreditLimit(String availableCreditLimit) {
        this.availableCreditLimit = availableCreditLimit;
    }

    @Override
    public String toString() {
        return "AuxResponse{" +
                "accountStatus='" + accountStatus + '\'' +
                ", validityDate='" + validityDate + '\'' +
                ", accountType='" + accountType + '\'' +
                ", accountBal='" + accountBal + '\'' +
                ", availableCreditLimit='" + availableCreditLimit + '\'' +
                '}';
    }
}
