/*
 * Pairs an info string with an msisdn; both are set only by the constructor, and the class has no
 * getters.
 */
package com.zenvenor.sorianamovil.model.net;

public class CreditCardOpenPayInfoRequest{

    private String info;
    private String msisdn;

    public CreditCardOpenPayInfoRequest(String info, String msisdn) {
        this.info = info;
        this.msisdn = msisdn;
    }
}
