// Stand-in for the ThreatMetrix device-profiling SDK, written for this project: profiling completes locally, no network.
package com.threatmetrix.TrustDefenderMobile;

import java.util.UUID;

/**
 * doProfileRequest starts a profiling run on a worker thread (as the SDK does); the run completes
 * with THM_OK and a new session id through the EndNotifier of the last init.
 */
public class TrustDefenderMobile {

    private Config config;

    public TrustDefenderMobile(String orgId) {
    }

    public void init(Config config) {
        this.config = config;
    }

    public THMStatusCode doProfileRequest(ProfilingOptions options) {
        final Config current = config;
        if (current == null || current.getContext() == null || current.getEndNotifier() == null) {
            return THMStatusCode.THM_ConfigurationError;
        }
        final String sessionId = UUID.randomUUID().toString().replace("-", "");
        new Thread(new Runnable() {
            @Override
            public void run() {
                current.getEndNotifier().complete(new ProfilingResult(THMStatusCode.THM_OK, sessionId));
            }
        }).start();
        return THMStatusCode.THM_OK;
    }

    /** The package scan finds nothing to report here. */
    public void doPackageScan(int timeout) {
    }
}
