// Stand-in for the Instance ID service (play-services-iid), written for this project: tokens are made and kept locally.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.IOException;
import java.util.UUID;

/**
 * One token per app instance, sender and scope, kept in the app's preferences until deleteToken.
 */
public class InstanceID {

    private static final Object LOCK = new Object();

    private final SharedPreferences preferences;

    private InstanceID(Context context) {
        preferences = context.getSharedPreferences("com.google.android.gms.iid", Context.MODE_PRIVATE);
    }

    public static InstanceID getInstance(Context context) {
        return new InstanceID(context.getApplicationContext());
    }

    public String getToken(String authorizedEntity, String scope) throws IOException {
        if (TextUtils.isEmpty(authorizedEntity)) {
            throw new IOException("INVALID_SENDER");
        }
        synchronized (LOCK) {
            String key = authorizedEntity + "|" + scope;
            String token = preferences.getString(key, null);
            if (token == null) {
                // The token is the stored instance id, a colon and 32 random hex digits, made with
                // no request to Google's servers, which issue real tokens.
                token = getId() + ":" + UUID.randomUUID().toString().replace("-", "");
                preferences.edit().putString(key, token).commit();
            }
            return token;
        }
    }

    public void deleteToken(String authorizedEntity, String scope) throws IOException {
        synchronized (LOCK) {
            preferences.edit().remove(authorizedEntity + "|" + scope).commit();
        }
    }

    private String getId() {
        String id = preferences.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 11);
            preferences.edit().putString("id", id).commit();
        }
        return id;
    }
}
