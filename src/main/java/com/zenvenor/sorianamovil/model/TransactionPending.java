package com.zenvenor.sorianamovil.model;

/**
 * What was sent for one step of a payment (line, body, URL, headers), kept by the payment tasks.
 */
public class TransactionPending {

    private String msisdn;
    private String request;
    private String endpoint;
    private String header;

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setHeader(String header) {
        this.header = header;
    }
}
