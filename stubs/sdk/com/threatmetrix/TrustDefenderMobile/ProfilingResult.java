// Stand-in for the ThreatMetrix device-profiling SDK's result, written for this project.
package com.threatmetrix.TrustDefenderMobile;

public class ProfilingResult {

    private final THMStatusCode status;
    private final String sessionID;

    ProfilingResult(THMStatusCode status, String sessionID) {
        this.status = status;
        this.sessionID = sessionID;
    }

    public THMStatusCode getStatus() {
        return status;
    }

    public String getSessionID() {
        return sessionID;
    }
}
