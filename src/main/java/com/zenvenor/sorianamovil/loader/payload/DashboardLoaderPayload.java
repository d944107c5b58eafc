/*
 * Result of a dashboard load. buildSuccessPayload wraps a DashboardInformation and marks success;
 * buildErrorPayload marks failure with no information, so getDashboardInformation returns null on
 * errors and callers need to check wasSuccessful first.
 */
package com.zenvenor.sorianamovil.loader.payload;

public class DashboardLoaderPayload {

    private DashboardInformation dashboardInformation;
    private boolean wasSuccessful;


    public static DashboardLoaderPayload buildSuccessPayload(DashboardInformation dashboardInformation){
        return new DashboardLoaderPayload(dashboardInformation);
    }

    public static  DashboardLoaderPayload buildErrorPayload(){
        return new DashboardLoaderPayload(false);
    }

    private DashboardLoaderPayload(DashboardInformation dashboardInformation) {
        this.dashboardInformation = dashboardInformation;
        // Success comes from the choice of constructor alone; a null DashboardInformation still
        // yields a successful payload.
        wasSuccessful=true;
    }

    private DashboardLoaderPayload(boolean wasSuccessful) {
        this.wasSuccessful = wasSuccessful;
    }

    public DashboardInformation getDashboardInformation() {
        return dashboardInformation;
    }

    public boolean wasSuccessful() {
        return wasSuccessful;
    }
}
