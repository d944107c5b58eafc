// Stand-in for Firebase Analytics, written for this project: events are logged and the last ones kept in memory only.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayDeque;

public class FirebaseAnalytics {

    public static class Event {
        public static final String SELECT_CONTENT = "select_content";
    }

    public static class Param {
        public static final String ITEM_NAME = "item_name";
        public static final String CONTENT_TYPE = "content_type";
    }

    private static FirebaseAnalytics instance;

    private final ArrayDeque<String> lastEvents = new ArrayDeque<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Keeps only the newest 20; unlike Firebase, event names go unchecked and nothing is uploaded.
     */
    public synchronized void logEvent(String name, Bundle params) {
        String event = name + " " + params;
        Log.d("FirebaseAnalytics", event);
        lastEvents.addLast(event);
        if (lastEvents.size() > 20) {
            lastEvents.removeFirst();
        }
    }
}
