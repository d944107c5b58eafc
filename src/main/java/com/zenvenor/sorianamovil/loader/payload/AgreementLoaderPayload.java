/*
 * Result of an agreements load, built only through the two static factories because both
 * constructors are private. A success carries the agreement list; an error carries none.
 */
package com.zenvenor.sorianamovil.loader.payload;

import com.zenvenor.sorianamovil.model.Agreement;

import java.util.List;

/**
 * This class is the model for the AgreementLoader payload
 *
 */
public class AgreementLoaderPayload {

    /**
     * Null in error payloads; a success holds whatever list was passed in.
     */
    private List<Agreement> agreementList;
    private boolean wasSuccessful;

    /**
     * Creates a success payload
     */
    public static AgreementLoaderPayload buildSuccessPayload(List<Agreement> agreementList) {
        return new AgreementLoaderPayload(agreementList);
    }

    /**
     * Creates an Error payload
     */
    public static AgreementLoaderPayload buildErrorPayload() {
        return new AgreementLoaderPayload(false);
    }

    private AgreementLoaderPayload(List<Agreement> agreementList){
        this.agreementList = agreementList;
        // Any payload built with a list counts as successful, whatever the list contains.
        wasSuccessful = true;
    }

    /**
     * Called only with false, by buildErrorPayload, which leaves agreementList null.
     */
    private AgreementLoaderPayload(boolean wasSuccessful) {
        this.wasSuccessful = wasSuccessful;
    }

    public List<Agreement> getAgreementList(){
        return  agreementList;
    }

    public boolean wasSuccessful() {
        return wasSuccessful;
    }

}
