// Stand-in for the OpenPay Android SDK's device collector, written for this project: the session id is made locally.
package mx.openpay.android;

import android.app.Activity;

import java.util.UUID;

public class DeviceCollectorDefaultImpl {

    /** Answers a new random device session id (32 hex digits); nothing is sent anywhere. */
    public String setup(Activity activity) {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
