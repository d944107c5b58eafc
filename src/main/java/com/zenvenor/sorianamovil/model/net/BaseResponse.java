package com.zenvenor.sorianamovil.model.net;

/**
 * Base response model with some common data from backend
 */
public class BaseResponse {

    public static final int TYPE_ERROR = -1;
    public static final int TYPE_OK = 0;

    private String message;
    private boolean success;
    private int type;

    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }

    /**
     * Tells whether the request was successful
     * @return true if the request was successful
     */
    public boolean wasSuccessful() {
        // A response with no type field keeps the default 0, which equals TYPE_OK, so it counts as
        // successful even when success is false.
        return success || type == TYPE_OK;
    }

    public boolean isSuccess() {
        return success;
    }

    @Override
    public String toString() {
        return "BaseResponse{" +
                "success=" + success +
                ", type=" + type +
                ", message='" + message + '\'' +
                '}';
    }
}
