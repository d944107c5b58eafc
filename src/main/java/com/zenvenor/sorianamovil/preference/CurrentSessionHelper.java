package com.zenvenor.sorianamovil.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zenvenor.sorianamovil.model.UserInfo;

/**
 * Holds the logged-in user. It is kept in memory and in the app's preferences, so that the
 * session survives the process; setUserLoggedInfo(null) ends it.
 */
public class CurrentSessionHelper {

    private static final String PREFERENCES_NAME = "current_session";
    private static final String KEY_USER_INFO = "user_info";

    private static CurrentSessionHelper instance;

    private final SharedPreferences preferences;
    private UserInfo userInfo;

    private CurrentSessionHelper(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        String json = preferences.getString(KEY_USER_INFO, null);
        if (json != null) {
            userInfo = new Gson().fromJson(json, UserInfo.class);
        }
    }

    /**
     * The context is only read on the first call.
     */
    public static synchronized CurrentSessionHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CurrentSessionHelper(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized UserInfo getUserInformation() {
        return userInfo;
    }

    public synchronized void setUserLoggedInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        if (userInfo == null) {
            preferences.edit().remove(KEY_USER_INFO).apply();
        } else {
            preferences.edit().putString(KEY_USER_INFO, new Gson().toJson(userInfo)).apply();
        }
    }
}
