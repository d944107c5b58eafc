/*
 * Holds the result of a token payment as twenty string fields. The constructor fills each field
 * once, eagerly, by pulling one named element out of the reply text through Utilities.getDataXML.
 * After construction the accessors only read or overwrite those values. Date and time have getters
 * but no setters, so they keep the parsed values for the life of the object. The class is
 * Serializable, and every field is a String, so no field needs extra handling to serialize.
 */
package com.telvinix.suitemcommerce.beans;

import com.telvinix.suitemcommerce.utilities.Utilities;

import java.io.Serializable;

public class BeanPaymentWithToken implements Serializable {

    private String reference;
    private String response;
    /**
     * Filled from the element named foliocpagos rather than folio, so changing either the field or
     * the tag must keep this mapping.
     */
    private String folio;
    private String auth;
    private String cdResponse;
    private String cdError;
    private String nbError;
    /**
     * Company, merchant and street come from elements prefixed nb_; the field names drop that
     * prefix.
     */
    private String company;
    private String merchant;
    private String street;
    private String ccType;
    private String tpOperation;
    private String ccName;
    /**
     * The card fields hold the parsed text as is; no conversion or check on length or format
     * happens in this class.
     */
    private String ccNumber;
    private String ccExpmonth;
    private String ccExpyear;
    /**
     * Kept as the raw text of the amount element with no numeric parsing, so any formatting or
     * validation is up to whoever reads it.
     */
    private String amount;
    private String voucher;
    private String time;
    private String date;

    /**
     * Runs one getDataXML lookup per field against the same full string. No assignment depends on
     * another, so their order does not matter. A field whose element is absent holds whatever
     * getDataXML returns for a missing tag.
     */
    public BeanPaymentWithToken(String respPaymentWithToken) {
        // A new Utilities is created for each bean with a null argument; only its getDataXML
        // helper is used here.
        Utilities util = new Utilities(null);

        /*VALUES PARSER*/
        this.reference = util.getDataXML("reference", respPaymentWithToken);
        this.response = util.getDataXML("response", respPaymentWithToken);
        this.folio = util.getDataXML("foliocpagos", respPaymentWithToken);
        this.auth = util.getDataXML("auth", respPaymentWithToken);
        // These tags use snake_case (cd_response, cd_error, nb_error), while the tokenize beans
        // read camelCase tags such as cdError, so the two reply formats do not share tag names.
        this.cdResponse = util.getDataXML("cd_response", respPaymentWithToken);
        this.cdError = util.getDataXML("cd_error", respPaymentWithToken);
        this.nbError = util.getDataXML("nb_error", respPaymentWithToken);
        this.company = util.getDataXML("nb_company", respPaymentWithToken);
        this.merchant = util.getDataXML("nb_merchant", respPaymentWithToken);
        this.street = util.getDataXML("nb_street", respPaymentWithToken);
        this.ccType = util.getDataXML("cc_type", respPaymentWithToken);
        this.tpOperation = util.getDataXML("tp_operation", respPaymentWithToken);
        this.ccName = util.getDataXML("cc_name", respPaymentWithToken);
        this.ccNumber = util.getDataXML("cc_number", respPaymentWithToken);
        this.ccExpmonth = util.getDataXML("cc_expmonth", respPaymentWithToken);
        this.ccExpyear = util.getDataXML("cc_expyear", respPaymentWithToken);
        this.amount = util.getDataXML("amount", respPaymentWithToken);
        this.voucher = util.getDataXML("voucher", respPaymentWithToken);
        // Time and date are read last, but they depend on no other field.
        this.time = util.getDataXML("time", respPaymentWithToken);
        this.date = util.getDataXML("date", respPaymentWithToken);

    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getFolio() {
        return folio;
    }

    public void setFolio(String folio) {
        this.folio = folio;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public String getCdResponse() {
        return cdResponse;
    }

    public void setCdResponse(String cdResponse) {
        this.cdResponse = cdResponse;
    }

    public String getCdError() {
        return cdError;
    }

    public void setCdError(String cdError) {
        this.cdError = cdError;
    }

    public String getNbError() {
        return nbError;
    }

    public void setNbError(String nbError) {
        this.nbError = nbError;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getMerchant() {
        return merchant;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCcType() {
        return ccType;
    }

    public void setCcType(String ccType) {
        this.ccType = ccType;
    }

    public String getTpOperation() {
        return tpOperation;
    }

    public void setTpOperation(String tpOperation) {
        this.tpOperation = tpOperation;
    }

    public String getCcName() {
        return ccName;
    }

    public void setCcName(String ccName) {
        this.ccName = ccName;
    }

    public String getCcNumber() {
        return ccNumber;
    }

    public void setCcNumber(String ccNumber) {
        this.ccNumber = ccNumber;
    }

    public String getCcExpmonth() {
        return ccExpmonth;
    }

    public void setCcExpmonth(String ccExpmonth) {
        this.ccExpmonth = ccExpmonth;
    }

    public String getCcExpyear() {
        return ccExpyear;
    }

    public void setCcExpyear(String ccExpyear) {
        this.ccExpyear = ccExpyear;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getVoucher() {
        return voucher;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }

    /**
     * Date and time can only be read; there are no matching setters, so they keep the values
     * parsed in the constructor.
     */
    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }


    /**
     * Prints every field in declaration order, except that date comes before time.
     */
    @Override
    public String toString() {
        return "BeanPaymentWithToken{" +
                "reference='" + reference + '\'' +
                ", response='" + response + '\'' +
                ", folio='" + folio + '\'' +
                ", auth='" + auth + '\'' +
                ", cdResponse='" + cdResponse + '\'' +
                ", cdError='" + cdError + '\'' +
                ", nbError='" + nbError + '\'' +
                ", company='" + company + '\'' +
                ", merchant='" + merchant + '\'' +
                ", street='" + street + '\'' +
                ", ccType='" + ccType + '\'' +
                ", tpOperation='" + tpOperation + '\'' +
                ", ccName='" + ccName + '\'' +
                ", ccNumber='" + ccNumber + '\'' +
                ", ccExpmonth='" + ccExpmonth + '\'' +
                ", ccExpyear='" + ccExpyear + '\'' +
                ", amount='" + amount + '\'' +
                ", voucher='" + voucher + '\'' +
                ", date='" + date + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
