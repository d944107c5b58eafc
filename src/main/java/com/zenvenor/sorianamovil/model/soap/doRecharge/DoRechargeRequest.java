/*
 * Carries the values of a recharge request: a phone number plus either an amount or a product id,
 * and optionally a client id, card token and session id, or an OpenPay product id. Each
 * constructor fills one of these combinations and leaves the other fields null. Which constructor
 * runs depends on the argument types, so the four-argument forms differ only in whether the second
 * argument is a Double amount or a String product id. Setters can change any field afterwards.
 */
package com.zenvenor.sorianamovil.model.soap.doRecharge;

public class DoRechargeRequest {

    private String phone;
    private String clientId;
    /**
     * Boxed, so constructors that take a product id leave it null rather than 0.0.
     */
    private Double amount;
    private String version;
    private String so;
    private String productId;
    private String tokenCard;
    private String sessionId;
    private String openPayProductId;

    public DoRechargeRequest(String phone, Double amount, String version, String so) {
        this.phone = phone;
        this.amount = amount;
        this.version = version;
        this.so = so;
        this.tokenCard = tokenCard;
        this.sessionId = sessionId;
    }

    public DoRechargeRequest(String phone, Double amount, String version, String so, String tokenCard, String sessionId) {
        this.phone = phone;
        this.amount = amount;
        this.version = version;
        this.so = so;
        this.tokenCard = tokenCard;
        this.sessionId = sessionId;
    }

    public DoRechargeRequest(String phone, String clientId, Double amount, String version, String so) {
        this.phone = phone;
        this.clientId = clientId;
        this.amount = amount;
        this.version = version;
        this.so = so;
    }

    /**
     * Has the same shape as the amount constructor except that the second argument is a String, so
     * passing a String selects this product form and amount stays null.
     */
    public DoRechargeRequest(String phone, String productId, String version, String so) {
        this.phone = phone;
        this.productId = productId;
        this.version = version;
        this.so = so;
    }

    public DoRechargeRequest(String phone, String productId, String version, String so, String tokenCard, String sessionId) {
        this.phone = phone;
        this.productId = productId;
        this.version = version;
        this.so = so;
        this.tokenCard = tokenCard;
        this.sessionId = sessionId;
    }

    /**
     * The trailing flag gates the id: when isOpenPay is false, openPayProductId stays null and the
     * request carries only phone, version, so and the card data; productId is never set here.
     */
    public DoRechargeRequest(String phone, String openPayProductId, String version, String so, String tokenCard, String sessionId, boolean isOpenPay) {
        this.phone = phone;
        if(isOpenPay){
            this.openPayProductId = openPayProductId;
        }
        this.version = version;
        this.so = so;
        this.tokenCard = tokenCard;
        this.sessionId = sessionId;
    }

    /**
     * Product request with a client id; amount, tokenCard and sessionId stay null.
     */
    public DoRechargeRequest(String phone, String clientId, String productId, String version, String so) {
        this.phone = phone;
        this.clientId = clientId;
        this.productId = productId;
        this.version = version;
        this.so = so;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    /**
     * Returns the fixed string 1.1.24 whatever was stored and writes it into the field, so after
     * this call toString also shows 1.1.24 in place of the value given to the constructor or to
     * setVersion.
     */
    public String getVersion() {
        version = "1.1.24";
        return "1.1.24";
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSo() {
        return so;
    }

    public void setSo(String so) {
        this.so = so;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getTokenCard() {
        return tokenCard;
    }

    public void setTokenCard(String tokenCard) {
        this.tokenCard = tokenCard;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getOpenPayProductId() {
        return openPayProductId;
    }

    public void setOpenPayProductId(String openPayProductId) {
        this.openPayProductId = openPayProductId;
    }

    /**
     * Leaves out tokenCard, sessionId and openPayProductId; version shows the stored field, which
     * matches getVersion only after that getter has run.
     */
    @Override
    public String toString() {
        return "DoRechargeRequest{" +
                "phone='" + phone + '\'' +
                ", clientId='" + clientId + '\'' +
                ", amount=" + amount +
                ", version='" + version + '\'' +
                ", so='" + so + '\'' +
                ", productId='" + productId + '\'' +
                '}';
    }
}
