/*
 * Holds the outcome of tokenizing card data. The constructor reads nbResponse, cdResponse, token
 * and tkn_reference from the reply text with Utilities.getDataXML, and the getters and setters
 * then expose or replace those values. The class is Serializable, and every field is a String.
 */
package com.telvinix.suitemcommerce.beans;

import com.telvinix.suitemcommerce.utilities.Utilities;

import java.io.Serializable;

public class BeanTokenizeResponse implements Serializable{

    private String nbResponse;

    private String cdResponse;

    private String token;

    private String tokenReference;

    /**
     * A new Utilities helper is built with a null argument for each parse; only getDataXML is
     * used.
     */
    public BeanTokenizeResponse(String resPayToken){
        /*INSTANCIA UTILIDADES DE PARSE EN XMLs*/
        Utilities util = new Utilities(null);

        /*PARSER XML VALUES*/
        this.nbResponse = util.getDataXML("nbResponse", resPayToken);
        this.cdResponse = util.getDataXML("cdResponse", resPayToken);
        this.token = util.getDataXML("token", resPayToken);
        // tokenReference is filled from the snake_case element tkn_reference, while the other
        // three tags match their field names exactly.
        this.tokenReference = util.getDataXML("tkn_reference", resPayToken);

    }

    public String getNbResponse() {
        return nbResponse;
    }

    public void setNbResponse(String nbResponse) {
        this.nbResponse = nbResponse;
    }

    public String getCdResponse() {
        return cdResponse;
    }

    public void setCdResponse(String cdResponse) {
        this.cdResponse = cdResponse;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTokenReference() {
        return tokenReference;
    }

    public void setTokenReference(String tokenReference) {
        this.tokenReference = tokenReference;
    }

    @Override
    public String toString() {
        return "BeanTokenizeResponse{" +
                "nbResponse='" + nbResponse + '\'' +
                ", cdResponse='" + cdResponse + '\'' +
                ", token='" + token + '\'' +
                ", tokenReference='" + tokenReference + '\'' +
                '}';
    }
}
