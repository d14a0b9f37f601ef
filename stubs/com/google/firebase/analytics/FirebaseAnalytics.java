// Stand-in for Firebase Analytics class com.google.firebase.analytics.FirebaseAnalytics (not served
// by any registry). Events are checked as the real SDK checks them and written to the log (tag "FA")
// instead of being uploaded.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    static final String TAG = "FA";
    private static FirebaseAnalytics instance;

    private boolean collectionEnabled = true;
    private String userId;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (context == null) {
            throw new NullPointerException("null reference");
        }
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Unlike the real SDK, parameters are not checked at all, and reserved event names outside the
     * three prefixes are accepted.
     */
    public void logEvent(String name, Bundle params) {
        if (!collectionEnabled) {
            return;
        }
        if (!isValidName(name)) {
            Log.e(TAG, "Invalid event name. Event will not be logged (FE): " + name);
            return;
        }
        Log.i(TAG, "Logging event: origin=app,name=" + name + ",params=" + describe(params));
    }

    /**
     * The real SDK caps property names at 24 characters and values at 36; here names get the
     * 40-character event rule and values get no check.
     */
    public void setUserProperty(String name, String value) {
        if (!isValidName(name)) {
            Log.e(TAG, "Invalid user property name: " + name);
            return;
        }
        Log.i(TAG, "Setting user property: " + name + ", " + value);
    }

    public void setUserId(String id) {
        this.userId = id;
        Log.i(TAG, "Setting user id: " + id);
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        this.collectionEnabled = enabled;
    }

    /** Names are 1 to 40 letters, digits or underscores, starting with a letter, and not reserved. */
    static boolean isValidName(String name) {
        if (name == null || name.isEmpty() || name.length() > 40 || !Character.isLetter(name.charAt(0))) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (!Character.isLetterOrDigit(c) && c != '_') {
                return false;
            }
        }
        return !name.startsWith("firebase_") && !name.startsWith("google_") && !name.startsWith("ga_");
    }

    private static String describe(Bundle params) {
        if (params == null) {
            return "Bundle[{}]";
        }
        StringBuilder out = new StringBuilder("Bundle[{");
        boolean first = true;
        for (String key : params.keySet()) {
            if (!first) {
                out.append(", ");
            }
            first = false;
            out.append(key).append('=').append(params.get(key));
        }
        return out.append("}]").toString();
    }
}
