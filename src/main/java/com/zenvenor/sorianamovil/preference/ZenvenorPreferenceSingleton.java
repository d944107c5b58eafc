package com.zenvenor.sorianamovil.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.gson.Gson;
import com.zenvenor.sorianamovil.model.StoredCredentials;
import com.zenvenor.sorianamovil.model.payment.PaymentRequest;

/**
 * The app's stored settings: credentials, profile picture, push token reference, the pending
 * payment and the last pay-in-store references. Objects are stored as JSON; null removes a value.
 */
public class ZenvenorPreferenceSingleton {

    private static final String PREFERENCES_NAME = "zenvenor_preferences";
    private static final String KEY_STORED_CREDENTIALS_LOGIN = "stored_credentials_login";
    private static final String KEY_STORED_CREDENTIALS = "stored_credentials";
    private static final String KEY_LOCAL_PROFILE_IMAGE_URI = "local_profile_image_uri";
    private static final String KEY_GCM_REFERENCE = "gcm_reference";
    private static final String KEY_PAYMENT_REQUEST = "payment_request";
    private static final String KEY_LAST_PAY_IN_STORE_RECHARGE = "last_pay_in_store_recharge";
    private static final String KEY_LAST_PAY_IN_STORE_PLAN = "last_pay_in_store_plan";

    private static ZenvenorPreferenceSingleton instance;

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private ZenvenorPreferenceSingleton(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized ZenvenorPreferenceSingleton getInstance(Context context) {
        if (instance == null) {
            instance = new ZenvenorPreferenceSingleton(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The phone and password to fill in on the login screen; null when "remember" was not ticked.
     */
    public StoredCredentials getStoredCredentialsLogin() {
        return getObject(KEY_STORED_CREDENTIALS_LOGIN, StoredCredentials.class);
    }

    public void setStoredCredentialsLogin(StoredCredentials credentials) {
        putObject(KEY_STORED_CREDENTIALS_LOGIN, credentials);
    }

    /**
     * The credentials of the last successful login.
     */
    public StoredCredentials getStoredCredentials() {
        return getObject(KEY_STORED_CREDENTIALS, StoredCredentials.class);
    }

    public void setStoredCredentials(StoredCredentials credentials) {
        putObject(KEY_STORED_CREDENTIALS, credentials);
    }

    public Uri getLocalProfileImageURI() {
        String uri = preferences.getString(KEY_LOCAL_PROFILE_IMAGE_URI, null);
        return uri == null ? null : Uri.parse(uri);
    }

    public void setLocalProfileImageURI(Uri uri) {
        putString(KEY_LOCAL_PROFILE_IMAGE_URI, uri == null ? null : uri.toString());
    }

    /**
     * The push token registered on the server; null while the device is not registered.
     */
    public String getGCMReference() {
        return preferences.getString(KEY_GCM_REFERENCE, null);
    }

    public void setGCMReference(String reference) {
        putString(KEY_GCM_REFERENCE, reference);
    }

    /**
     * A payment that was charged but not yet confirmed; null when there is none.
     */
    public PaymentRequest getPaymentRequest() {
        return getObject(KEY_PAYMENT_REQUEST, PaymentRequest.class);
    }

    public void setPaymentRequest(PaymentRequest paymentRequest) {
        putObject(KEY_PAYMENT_REQUEST, paymentRequest);
    }

    /**
     * JSON of the last DoRechargeInStoreInfoResponse of a recharge; null when there is none.
     */
    public String getLastPayInStoreRecharge() {
        return preferences.getString(KEY_LAST_PAY_IN_STORE_RECHARGE, null);
    }

    public void setLastPayInStoreRecharge(String lastPayInStore) {
        putString(KEY_LAST_PAY_IN_STORE_RECHARGE, lastPayInStore);
    }

    /**
     * JSON of the last DoRechargeInStoreInfoResponse of a plan; null when there is none.
     */
    public String getLastPayInStorePlan() {
        return preferences.getString(KEY_LAST_PAY_IN_STORE_PLAN, null);
    }

    public void setLastPayInStorePlan(String lastPayInStore) {
        putString(KEY_LAST_PAY_IN_STORE_PLAN, lastPayInStore);
    }

    private <T> T getObject(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    private void putObject(String key, Object value) {
        putString(key, value == null ? null : gson.toJson(value));
    }

    private void putString(String key, String value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, value).apply();
        }
    }
}
