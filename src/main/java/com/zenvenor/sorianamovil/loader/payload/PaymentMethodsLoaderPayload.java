package com.zenvenor.sorianamovil.loader.payload;

import com.zenvenor.sorianamovil.model.CreditCard;
import com.zenvenor.sorianamovil.model.LoyaltyCard;

import java.util.List;

/**
 * This class is the model for the PaymentMethodsLoader payload
 *
 */
public class PaymentMethodsLoaderPayload {

    private List<CreditCard> creditCards;
    private LoyaltyCard loyaltyCard;
    private boolean wasSuccessful;

    /**
     * Creates a success payload
     */
    public static PaymentMethodsLoaderPayload buildSuccessPayload(List<CreditCard> creditCards, LoyaltyCard loyaltyCard) {
        return new PaymentMethodsLoaderPayload(creditCards, loyaltyCard);
    }

    /**
     * Creates an Error payload
     */
    public static PaymentMethodsLoaderPayload buildErrorPayload() {
        return new PaymentMethodsLoaderPayload(false);
    }

    /**
     * On success the loyalty card may still be null, while the card list is whatever the caller
     * passed.
     */
    private PaymentMethodsLoaderPayload(List<CreditCard> creditCards, LoyaltyCard loyaltyCard){
        this.creditCards = creditCards;
        this.loyaltyCard = loyaltyCard;
        wasSuccessful = true;
    }

    /**
     * Error payloads hold null for both cards and the loyalty card; check wasSuccessful first.
     */
    private PaymentMethodsLoaderPayload(boolean wasSuccessful) {
        this.wasSuccessful = wasSuccessful;
    }

    /**
     * Loyalty card held by this payload
     * @return LoyaltyCard object or null if there's no loyalty card
     */
    public LoyaltyCard getLoyaltyCard() {
        return loyaltyCard;
    }

    public List<CreditCard> getCreditCards(){
        return  creditCards;
    }

    public boolean wasSuccessful() {
        return wasSuccessful;
    }

}
