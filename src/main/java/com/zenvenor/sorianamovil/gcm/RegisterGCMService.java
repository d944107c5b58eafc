/*
 * Registers the device for push on a worker thread: it gets an InstanceID token for the configured
 * GCM sender and posts it, with the signed-in user's phone, to the push server. The stored GCM
 * reference works as an "already registered" marker: any non-null value makes the service stop at
 * once, and GCMInstanceIDListenerService clears it on token refresh to force a new run. The token
 * is saved only after the server reports success, so every failed attempt is retried on the next
 * start.
 */
package com.zenvenor.sorianamovil.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.google.gson.Gson;
import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.model.ZenvenorPushRegister;
import com.zenvenor.sorianamovil.model.ZenvenorPushRegisterResponse;
import com.zenvenor.sorianamovil.model.UserInfo;
import com.zenvenor.sorianamovil.network.ZenvenorApiSingleton;
import com.zenvenor.sorianamovil.preference.CurrentSessionHelper;
import com.zenvenor.sorianamovil.preference.ZenvenorPreferenceSingleton;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class RegisterGCMService extends IntentService {

    private static final String LOG_TAG = RegisterGCMService.class.getSimpleName();
    private static final String SERVICE_NAME = RegisterGCMService.class.getSimpleName();

    /**
     * Both constructors pass the class name to IntentService and ignore the argument; the
     * no-argument one is what the system calls when it starts the service.
     */
    public RegisterGCMService(String name) {
        super(SERVICE_NAME);
    }

    public RegisterGCMService() {
        super(SERVICE_NAME);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String gcmToken = null;
        ZenvenorPreferenceSingleton zenvenorPreferenceSingleton = ZenvenorPreferenceSingleton.getInstance(RegisterGCMService.this);
        String lastGCMToken = zenvenorPreferenceSingleton.getGCMReference();

        if (lastGCMToken != null) { //si ya esta registrado este dispositivo, no necesita una doble confirmacion
            stopSelf(); //matar el servicio.
            return;
        }

        //registrar el dispositivo en el gcm
        CurrentSessionHelper currentSessionHelper = CurrentSessionHelper.getInstance(RegisterGCMService.this);
        // Registration needs a phone: with no user information or an empty telephone the service
        // stops before asking GCM for a token.
        UserInfo me = currentSessionHelper.getUserInformation();
        String phone = me == null ? null : me.getTelephone();
        if (TextUtils.isEmpty(phone)) { //si no tiene telefono no hay registro de telefono.
            stopSelf();
            return;
        }
        // The GCM token is obtained first because the server request carries it; a null or empty
        // token ends the run with nothing stored.
        gcmToken = registerDeviceInGcm();
        if (TextUtils.isEmpty(gcmToken)) {//error registrando el dispositivo en GCM.
            stopSelf();
            return;
        }
        boolean registerSuccess = registerDeviceServer(gcmToken, phone);
        if (registerSuccess) {//guarda la referencia temporal del GCM, si el servidor le respondio satisfactoriamente.
            // On a false result the reference stays null, so the early return above does not stop
            // the next attempt.
            zenvenorPreferenceSingleton.setGCMReference(gcmToken);
        }
        stopSelf();
    }

    private boolean registerDeviceServer(String gcmToken, String phone) {
        boolean registerSuccess = false;
        try {
            // The body holds ANDROID_ID, the token, the phone, the platform "android" and the
            // constant 1, serialised with Gson.
            String device = Settings.Secure.getString(getApplicationContext().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
            ZenvenorPushRegister pushRegister = new ZenvenorPushRegister(device, gcmToken, phone, "android", 1);
            String json = new Gson().toJson(pushRegister);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            // execute() blocks, which is possible because onHandleIntent runs off the main thread;
            // the endpoint is the zenvenor.push.url system property, or a built-in default,
            // followed by "registroToken".
            Response<ZenvenorPushRegisterResponse> pushResponse = ZenvenorApiSingleton.getApiInterfaceInstance(RegisterGCMService.this)
                    .registerGCM(body, System.getProperty("zenvenor.push.url", "https://push.example/adminWeb/push/") + "registroToken").execute();
            // Success requires both a 2xx response and the body's success flag; any exception,
            // including a network error, leaves the result false.
            if (pushResponse.isSuccessful()) {
                registerSuccess = pushResponse.body().isSuccess();
            }
        } catch (Exception e) {
        }
        return registerSuccess;
    }

    private String registerDeviceInGcm() {
        String gcmToken = null;
        InstanceID instanceID = InstanceID.getInstance(getApplicationContext());
        // getToken makes a blocking network call; an IOException leaves the token null, which
        // onHandleIntent treats as a failed registration.
        try {
            gcmToken = instanceID
                    .getToken(getString(R.string.gcm_sender_id_prod),
                            GoogleCloudMessaging.INSTANCE_ID_SCOPE);
        } catch (IOException e) {
            //no hay token.
        }
        return gcmToken;
    }
}
