/*
 * Undoes push registration using the phone and token passed as extras. The server is asked to
 * unlink the token first; only after it reports success is the InstanceID token deleted locally,
 * and only when that also succeeds is the stored GCM reference cleared. Clearing the reference is
 * what lets RegisterGCMService register again later.
 */
package com.zenvenor.sorianamovil.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.provider.Settings;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.google.gson.Gson;
import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.model.ZenvenorPushRegister;
import com.zenvenor.sorianamovil.model.ZenvenorPushRegisterResponse;
import com.zenvenor.sorianamovil.network.ZenvenorApiSingleton;
import com.zenvenor.sorianamovil.preference.ZenvenorPreferenceSingleton;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class UnRegisterGCMService extends IntentService {
    /**
     * Callers must supply both extras; a missing one is read as null and sent as null in the
     * request.
     */
    public static final String EXTRA_PHONE = "EXTRA_PHONE";
    public static final String EXTRA_GCM_TOKEN = "EXTRA_GCM_TOKEN";

    private static final String LOG_TAG = UnRegisterGCMService.class.getSimpleName();
    private static final String SERVICE_NAME = UnRegisterGCMService.class.getSimpleName();

    public UnRegisterGCMService(String name) {
        super(SERVICE_NAME);
    }

    public UnRegisterGCMService() {
        super(SERVICE_NAME);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String phone = getPhoneFromIntent(intent);
        String gcmToken = getGCMTokenFromIntent(intent);
        // If the server unlink fails, the local token and the stored reference are left as they
        // are, so the device still counts as registered.
        boolean desregisterServerSuccess = unregisterDeviceServer(gcmToken, phone);
        if (desregisterServerSuccess) {
            // The local token is deleted only after the server has dropped it.
            boolean desregisterGCMSuccess = unregisterGCMDevice();
            if (desregisterGCMSuccess) { //si el servicio ya pudo desasociar el telefono del dispositivo, borrar la referencia.
                ZenvenorPreferenceSingleton.getInstance(UnRegisterGCMService.this).setGCMReference(null);
                UnRegisterGCMService.this.stopSelf();
            }

        } else { //no se pudo desregistrar del servidor
            stopSelf();
        }
    }

    private boolean unregisterDeviceServer(String gcmToken, String phone) {
        boolean unregisterSuccess = false;
        try {
            String device = Settings.Secure.getString(getApplicationContext().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
            // Same body shape as registration, sent to the "desligarToken" endpoint instead of
            // "registroToken".
            ZenvenorPushRegister pushRegister = new ZenvenorPushRegister(device, gcmToken, phone, "android", 1);
            String json = new Gson().toJson(pushRegister);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            Response<ZenvenorPushRegisterResponse> pushResponse = ZenvenorApiSingleton.getApiInterfaceInstance(getApplicationContext())
                    .unregisterGCM(body, System.getProperty("zenvenor.push.url", "https://push.example/adminWeb/push/") + "desligarToken").execute();
            // Returns true only for a 2xx response whose body reports success; exceptions are
            // swallowed and give false.
            if (pushResponse.isSuccessful()) {
                unregisterSuccess = pushResponse.body().isSuccess();
            }
        } catch (Exception e) {
        }
        return unregisterSuccess;
    }

    private boolean unregisterGCMDevice() {
        boolean unregisterSuccess = false;
        InstanceID instanceID = InstanceID.getInstance(getApplicationContext());
        try {
            // Success means deleteToken for the sender id and GCM scope returned without an
            // IOException.
            instanceID.deleteToken(getApplicationContext().getString(R.string.gcm_sender_id_prod), GoogleCloudMessaging.INSTANCE_ID_SCOPE);
            unregisterSuccess = true;
        } catch (IOException e) {
        }
        return unregisterSuccess;
    }

    private String getPhoneFromIntent(Intent intent) {
        // getStringExtra returns null when the extra is absent.
        return intent.getStringExtra(EXTRA_PHONE);
    }

    private String getGCMTokenFromIntent(Intent intent) {
        return intent.getStringExtra(EXTRA_GCM_TOKEN);
    }
}
