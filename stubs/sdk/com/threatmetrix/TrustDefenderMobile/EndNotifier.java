// Stand-in for the ThreatMetrix device-profiling SDK's completion handler, written for this project.
package com.threatmetrix.TrustDefenderMobile;

public interface EndNotifier {

    void complete(ProfilingResult result);
}
