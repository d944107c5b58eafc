/*
 * Plain mutable holder of the merchant data for the 3-D Secure step. Each setter stores its
 * argument as given and each getter returns it, with no checks or defaults, so a field never set
 * reads as null. SuiteExample.bean3DS fills every field except reference.
 */
package com.telvinix.suitemcommerce.beans;

import com.telvinix.suitemcommerce.utilities.Currency;

/**
 * Datos del comercio para la autenticación 3-D Secure: la llave authKey cifra con TripleDES la
 * petición que la pantalla de autenticación envía al servicio 3-D Secure.
 */
public class Bean3DS {

    private String company;

    private String branch;

    private String country;

    private String user;

    private String password;

    private String merchant;

    private Currency currency;

    /**
     * TripleDESEncryption.key accepts only 48 characters, and encrypt and decrypt then return null
     * for any other value. This setter checks nothing, so a key of the wrong length shows up only
     * when it is used.
     */
    private String authKey;

    private String reference;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMerchant() {
        return merchant;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    /**
     * Holds the enum itself; Currency.getValue gives its three-letter code, for example MXN.
     */
    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public String getAuthKey() {
        return authKey;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }
}
