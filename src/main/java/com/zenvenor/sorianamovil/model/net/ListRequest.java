/*
 * Wraps one long userId, set at construction and written by Gson under the key userId.
 */
package com.zenvenor.sorianamovil.model.net;

import com.google.gson.annotations.SerializedName;

public class ListRequest {

    @SerializedName("userId")
    private long userId;

    public ListRequest(long userId) {
        this.userId = userId;
    }

    public long getUserId() {
        return userId;
    }

}
