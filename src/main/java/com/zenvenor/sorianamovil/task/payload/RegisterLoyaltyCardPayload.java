/*
 * Result of registering a loyalty card, built only through its three factories. It follows the
 * same success, error and network-error split, adding a title that only the error factory fills
 * in. wasSuccessful and wasNetworkError are never both true.
 */
package com.zenvenor.sorianamovil.task.payload;

public class RegisterLoyaltyCardPayload {

    private String title;
    private String message;
    private boolean wasSuccessful;
    private boolean wasNetworkError;

    /**
     * Uses the two-argument constructor, so a success payload has a null title.
     */
    public static RegisterLoyaltyCardPayload buildSuccessPayload(String message) {
        return new RegisterLoyaltyCardPayload(message, true);
    }

    public static RegisterLoyaltyCardPayload buildErrorPayload(String title, String message) {
        return new RegisterLoyaltyCardPayload(title, message, false);
    }

    public static RegisterLoyaltyCardPayload buildNetworkErrorPayload() {
        return new RegisterLoyaltyCardPayload();
    }

    private RegisterLoyaltyCardPayload(String message, boolean wasSuccessful) {
        this.message = message;
        this.wasSuccessful = wasSuccessful;
        wasNetworkError = false;
    }

    /**
     * The only constructor that sets title, used solely by buildErrorPayload.
     */
    private RegisterLoyaltyCardPayload(String title, String message, boolean wasSuccessful) {
        this.title = title;
        this.message = message;
        this.wasSuccessful = wasSuccessful;
        wasNetworkError = false;
    }

    /**
     * Leaves both title and message null, so callers should test wasNetworkError before reading
     * either.
     */
    private RegisterLoyaltyCardPayload() {
        this.message = null;
        wasSuccessful = false;
        wasNetworkError = true;
    }

    public String getTitle() {
        return title;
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
