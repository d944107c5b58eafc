/*
 * Mutable holder for the merchant credentials plus the card token and amount of a payment. Setters
 * store values unchanged and getters return them, so unset fields read as null. The same class
 * serves both steps: SuiteExample.tokenization(null, null) builds one for tokenising, with no
 * token or amount, and tokenization(token, "250.00") builds one for paying with the token from the
 * first step.
 */
package com.telvinix.suitemcommerce.beans;

import com.telvinix.suitemcommerce.utilities.Currency;

/**
 * Datos de la tokenización y de la compra con token: credenciales del comercio, token de la
 * tarjeta, importe y moneda.
 */
public class BeanTokenization {

    private String company;

    private String branch;

    private String country;

    private String user;

    private String password;

    private String merchant;

    private String reference;

    private String operationType;

    /**
     * Null while tokenising; XmlGenerator.tag writes a null value as an empty element.
     */
    private String token;

    /**
     * The amount is kept as text, for example "250.00", and is not parsed or checked here.
     */
    private String amount;

    private Currency currency;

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

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    /**
     * SuiteExample sets "1"; the value is stored and returned unchanged.
     */
    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }
}
