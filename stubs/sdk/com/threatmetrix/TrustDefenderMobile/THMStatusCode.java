// Stand-in for the ThreatMetrix device-profiling SDK's status codes, written for this project.
package com.threatmetrix.TrustDefenderMobile;

public enum THMStatusCode {
    THM_OK,
    THM_ConfigurationError
}
