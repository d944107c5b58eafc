/*
 * Wraps subscriber account details in a BaseResponse reply. The single description field holds a
 * GetSubscriberResponseAux, and toString prints only that field, not the inherited ones.
 */
package com.zenvenor.sorianamovil.model.soap.getAccount;

import com.zenvenor.sorianamovil.model.net.BaseResponse;

public class GetSubscriberResponse extends BaseResponse {

    private GetSubscriberResponseAux description;

    public GetSubscriberResponseAux getDescription() {
        return description;
    }

    public void setDescription(GetSubscriberResponseAux description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "GetSubscriberResponse{" +
                "description=" + description +
                '}';
    }
}
