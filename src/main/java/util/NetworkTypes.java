/*
 * Process-wide singleton that maps the platform's active network onto the small integer codes
 * listed above. getInstance creates it once under the class lock, and each getNetworkType call
 * asks ConnectivityManager again, so results follow the connection at the moment of the call.
 */
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the current network type: 0 unknown, 1 offline, 2 wifi, 6 cellular, 7 ethernet, 8 other.
 */
public final class NetworkTypes {
    private static NetworkTypes instance;

    private final Context context;

    private NetworkTypes(Context context) {
        this.context = context;
    }

    public static synchronized NetworkTypes getInstance(Context context) {
        if (instance == null) {
            // The application context is kept when there is one, so the singleton doesn't pin the
            // caller's context; the first caller's context serves every later call.
            instance = new NetworkTypes(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public int getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return 0;
        }
        NetworkInfo info;
        try {
            info = manager.getActiveNetworkInfo();
        } catch (SecurityException e) {
            return 0;
        }
        // A missing active network, or one that is not yet connected, counts as offline (1).
        if (info == null || !info.isConnected()) {
            return 1;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return 2;
            case ConnectivityManager.TYPE_MOBILE:
                return 6;
            case ConnectivityManager.TYPE_ETHERNET:
                return 7;
            default:
                return 8;
        }
    }
}
