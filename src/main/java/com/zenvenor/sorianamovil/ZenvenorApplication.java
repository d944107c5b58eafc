package com.zenvenor.sorianamovil;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenvenor.sorianamovil.model.DatabaseHelper;

/**
 * The application (android:name in the manifest). newInstance() hands out the running instance,
 * with the analytics client and the OrmLite database helper that the screens and loaders share.
 */
public class ZenvenorApplication extends Application {

    private static ZenvenorApplication instance;

    private FirebaseAnalytics mFirebaseAnalytics;
    private DatabaseHelper databaseHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    /**
     * The running application; it is set in onCreate, before any screen starts.
     */
    public static ZenvenorApplication newInstance() {
        return instance;
    }

    public FirebaseAnalytics getmFirebaseAnalytics() {
        return mFirebaseAnalytics;
    }

    public synchronized DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = new DatabaseHelper(this);
        }
        return databaseHelper;
    }
}
