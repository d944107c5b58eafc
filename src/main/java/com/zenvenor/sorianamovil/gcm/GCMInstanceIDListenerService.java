package com.zenvenor.sorianamovil.gcm;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;
import com.zenvenor.sorianamovil.preference.ZenvenorPreferenceSingleton;

public class GCMInstanceIDListenerService extends InstanceIDListenerService {

    @Override
    public void onTokenRefresh() {
        // When the instance token rotates, start RegisterGCMService to register the new one; the
        // stored reference is cleared first, or the service would skip the registration.
        super.onTokenRefresh();
        ZenvenorPreferenceSingleton.getInstance(getApplicationContext()).setGCMReference(null);
        Intent intent = new Intent(getApplicationContext(), RegisterGCMService.class);
        getApplicationContext().startService(intent);
    }
}
