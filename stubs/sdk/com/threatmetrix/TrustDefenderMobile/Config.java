// Stand-in for the ThreatMetrix device-profiling SDK's settings, written for this project.
package com.threatmetrix.TrustDefenderMobile;

import android.content.Context;

public class Config {

    private Context context;
    private EndNotifier endNotifier;

    /**
     * The timeout, location and server settings are dropped here; the SDK applies them.
     */
    public Config setTimeout(int seconds) {
        return this;
    }

    public Config setRegisterForLocationServices(boolean register) {
        return this;
    }

    public Config setContext(Context context) {
        this.context = context;
        return this;
    }

    public Config setFPServer(String server) {
        return this;
    }

    public Config setEndNotifier(EndNotifier endNotifier) {
        this.endNotifier = endNotifier;
        return this;
    }

    Context getContext() {
        return context;
    }

    EndNotifier getEndNotifier() {
        return endNotifier;
    }
}
