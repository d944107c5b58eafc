/*
 * Result of a loyalty-card payment, created only through three static factories because the
 * constructors are private. A payload is a success with a message, an error with a message, or a
 * network error. wasSuccessful and wasNetworkError are never both true.
 */
package com.zenvenor.sorianamovil.task.payload;

public class LoyaltyCardPaymentPayload {

    private String message;
    private boolean wasSuccessful;
    private boolean wasNetworkError;

    public static LoyaltyCardPaymentPayload buildSuccessPayload(String message) {
        return new LoyaltyCardPaymentPayload(message, true);
    }

    public static LoyaltyCardPaymentPayload buildErrorPayload(String message) {
        return new LoyaltyCardPaymentPayload(message, false);
    }

    /**
     * A network-error payload carries a null message, so callers should check wasNetworkError
     * before using getMessage.
     */
    public static LoyaltyCardPaymentPayload buildNetworkErrorPayload() {
        return new LoyaltyCardPaymentPayload();
    }

    private LoyaltyCardPaymentPayload(String message, boolean wasSuccessful) {
        this.message = message;
        this.wasSuccessful = wasSuccessful;
        wasNetworkError = false;
    }

    private LoyaltyCardPaymentPayload() {
        this.message = null;
        wasSuccessful = false;
        wasNetworkError = true;
    }

    public String getMessage() {
        return message;
    }

    public boolean wasSuccessful() {
        return wasSuccessful;
    }

    public boolean wasNetworkError() {
        return wasNetworkError;
    }
}
