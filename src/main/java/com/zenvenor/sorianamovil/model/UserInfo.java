/*
 * A mutable holder filled field by field through setters. It has no Gson annotations, so when
 * CurrentSessionHelper saves it to preferences and restores it, the JSON keys are the Java field
 * names; renaming a field loses that value for a session already stored.
 */
package com.zenvenor.sorianamovil.model;

/**
 * The logged-in user, as LoginTask fills it: the account from rest/user/login and the line from
 * getSubDetails. CurrentSessionHelper keeps it for the session.
 */
public class UserInfo {

    /**
     * Stays 0 until setUserId is called.
     */
    private long userId;
    private String userEmail;
    private String userName;
    private String userLastName;
    private String clientId;
    private String telephone;
    /**
     * Both amounts start at 0.0 and keep that value in a restored session if they were never set.
     */
    private double accountBalance;
    private double availableCreditLimit;
    private String accountType;
    /**
     * Kept as the text it was given; this class does not parse or check it.
     */
    private String validityDate;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserLastName() {
        return userLastName;
    }

    public void setUserLastName(String userLastName) {
        this.userLastName = userLastName;
    }

    /**
     * The loyalty-card client id; null or empty while the user has no loyalty card.
     */
    public String getClientId() {
        // Returns the stored value as is, so callers must test for both null and empty.
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setAccountBalance(double accountBalance) {
        this.accountBalance = accountBalance;
    }

    public void setAvailableCreditLimit(double availableCreditLimit) {
        this.availableCreditLimit = availableCreditLimit;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setValidityDate(String validityDate) {
        this.validityDate = validityDate;
    }
}
