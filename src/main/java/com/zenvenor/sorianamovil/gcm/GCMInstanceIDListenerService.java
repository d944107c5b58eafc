package com.zenvenor.sorianamovil.gcm;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

public class GCMInstanceIDListenerService extends InstanceIDListenerService {

    @Override
    public void onTokenRefresh() {
        // When the instance token rotates, start RegisterGCMService to handle registration.
        super.onTokenRefresh();
        Intent intent = new Intent(getApplicationContext(), RegisterGCMService.class);
        getApplicationContext().startService(intent);
    }
}
