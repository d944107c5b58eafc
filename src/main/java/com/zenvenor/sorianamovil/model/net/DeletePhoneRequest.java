/*
 * Wraps a single long id, set at construction and readable through getId.
 */
package com.zenvenor.sorianamovil.model.net;

public class DeletePhoneRequest {

    private long id;

    public DeletePhoneRequest(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

}
