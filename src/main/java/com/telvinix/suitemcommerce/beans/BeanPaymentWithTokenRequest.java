/*
 * Wraps the four status values of a pay-with-token reply. The constructor reads the elements
 * response, nbResponse, cdError and nbError from the given text via Utilities.getDataXML, and the
 * accessors then expose or replace them. Unlike BeanPaymentWithToken, this class is not
 * Serializable.
 */
package com.telvinix.suitemcommerce.beans;

import com.telvinix.suitemcommerce.utilities.Utilities;

public class BeanPaymentWithTokenRequest {

    private String response;

    private String nbResponse;

    private String cdError;

    private String nbError;

    /**
     * Each tag name matches its field name exactly in camelCase, unlike the snake_case tags parsed
     * by BeanPaymentWithToken. Each lookup runs independently on the whole string.
     */
    public BeanPaymentWithTokenRequest(String respPayWithttoken) {
        Utilities util = new Utilities(null);

        /*VALUES PARSER*/
        this.response = util.getDataXML("response", respPayWithttoken);
        this.nbResponse = util.getDataXML("nbResponse", respPayWithttoken);
        this.cdError = util.getDataXML("cdError", respPayWithttoken);
        this.nbError = util.getDataXML("nbError", respPayWithttoken);
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getNbResponse() {
        return nbResponse;
    }

    public void setNbResponse(String nbResponse) {
        this.nbResponse = nbResponse;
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


    /**
     * Lists the four fields in the same order the constructor parses them.
     */
    @Override
    public String toString() {
        return "BeanPaymentWithTokenRequest{" +
                "response='" + response + '\'' +
                ", nbResponse='" + nbResponse + '\'' +
                ", cdError='" + cdError + '\'' +
                ", nbError='" + nbError + '\'' +
                '}';
    }
}
