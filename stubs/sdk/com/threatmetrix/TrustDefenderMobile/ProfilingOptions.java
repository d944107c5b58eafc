// Stand-in for the ThreatMetrix device-profiling SDK's request options, written for this project.
package com.threatmetrix.TrustDefenderMobile;

public class ProfilingOptions {
}
