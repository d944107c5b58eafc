/*
 * Result of a phone-numbers load, created only through its two factories because both constructors
 * are private. A success holds the given list; an error holds none.
 */
package com.zenvenor.sorianamovil.loader.payload;

import com.zenvenor.sorianamovil.model.PhoneNumber;

import java.util.List;

/**
 * This class is the model for the PhoneNumbersLoader payload
 *
 */
public class PhoneNumbersLoaderPayload {
    /**
     * Null for error payloads.
     */
    private List<PhoneNumber> phoneNumbers;
    private boolean wasSuccessful;

    /**
     * Creates a success payload
     */
    public static PhoneNumbersLoaderPayload buildSuccessPayload(List<PhoneNumber> phoneNumbers) {
        return new PhoneNumbersLoaderPayload(phoneNumbers);
    }

    /**
     * Creates an Error payload
     */
    public static PhoneNumbersLoaderPayload buildErrorPayload() {
        return new PhoneNumbersLoaderPayload(false);
    }

    private PhoneNumbersLoaderPayload(List<PhoneNumber> phoneNumbers){
        this.phoneNumbers = phoneNumbers;
        // Success is fixed by the constructor; the list is stored as passed, not copied.
        wasSuccessful = true;
    }

    /**
     * Reached only through buildErrorPayload, with false.
     */
    private PhoneNumbersLoaderPayload(boolean wasSuccessful) {
        this.wasSuccessful = wasSuccessful;
    }

    public List<PhoneNumber> getPhoneNumbers(){
        return  phoneNumbers;
    }

    public boolean wasSuccessful() {
        return wasSuccessful;
    }

}
