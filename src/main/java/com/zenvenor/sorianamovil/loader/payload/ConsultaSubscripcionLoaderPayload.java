/*
 * Result of a subscription-query load, built only through two static factories. A success wraps a
 * ConsultaSubscripcionInformation; an error holds nothing and reports false from wasSuccessful.
 */
package com.zenvenor.sorianamovil.loader.payload;

public class ConsultaSubscripcionLoaderPayload {

    /**
     * Null in error payloads.
     */
    private ConsultaSubscripcionInformation dashboardInformation;
    private boolean wasSuccessful;


    public static ConsultaSubscripcionLoaderPayload buildSuccessPayload(ConsultaSubscripcionInformation dashboardInformation){
        return new ConsultaSubscripcionLoaderPayload(dashboardInformation);
    }

    public static  ConsultaSubscripcionLoaderPayload buildErrorPayload(){
        return new ConsultaSubscripcionLoaderPayload(false);
    }

    private ConsultaSubscripcionLoaderPayload(ConsultaSubscripcionInformation dashboardInformation) {
        this.dashboardInformation = dashboardInformation;
        // Success depends only on which constructor ran, not on whether the information is
        // non-null.
        wasSuccessful=true;
    }

    /**
     * Only called with false, by buildErrorPayload.
     */
    private ConsultaSubscripcionLoaderPayload(boolean wasSuccessful) {
        this.wasSuccessful = wasSuccessful;
    }

    public ConsultaSubscripcionInformation getDashboardInformation() {
        return dashboardInformation;
    }

    public boolean wasSuccessful() {
        return wasSuccessful;
    }
}
