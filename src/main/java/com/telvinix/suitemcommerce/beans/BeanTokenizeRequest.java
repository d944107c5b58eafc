/*
 * Carries the status of a tokenize reply in four strings, parsed once at construction. It reads
 * the same element names as BeanPaymentWithTokenRequest, so both classes expect the same status
 * tags in their input text.
 */
package com.telvinix.suitemcommerce.beans;

import com.telvinix.suitemcommerce.utilities.Utilities;

public class BeanTokenizeRequest {

    private String response;

    private String nbResponse;

    private String cdError;

    private String nbError;

    /**
     * Each field is looked up separately in respProcess, so a missing tag affects only its own
     * field. No field here is checked for success or error codes.
     */
    public BeanTokenizeRequest(String respProcess) {
        Utilities util = new Utilities(null);

        /*VALUES PARSER*/
        this.response = util.getDataXML("response", respProcess);
        this.nbResponse = util.getDataXML("nbResponse", respProcess);
        this.cdError = util.getDataXML("cdError", respProcess);
        this.nbError = util.getDataXML("nbError", respProcess);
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
     * Prints the four fields in the order the constructor parses them.
     */
    @Override
    public String toString() {
        return "BeanTokenizeRequest{" +
                "response='" + response + '\'' +
                ", nbResponse='" + nbResponse + '\'' +
                ", cdError='" + cdError + '\'' +
                ", nbError='" + nbError + '\'' +
                '}';
    }
}
