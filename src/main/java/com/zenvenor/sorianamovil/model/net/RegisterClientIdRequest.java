/*
 * Pairs a long id with a clientId string, both set only by the constructor.
 */
package com.zenvenor.sorianamovil.model.net;

public class RegisterClientIdRequest {

    private long id;
    private String clientId;

    public RegisterClientIdRequest(long id, String clientId) {
        this.id = id;
        this.clientId = clientId;
    }

}
