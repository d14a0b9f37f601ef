// Stand-in for Google Mobile Ads SDK class com.google.android.gms.ads.MobileAds (not served by any
// registry). initialize() marks the SDK initialized and reports completion (with its one built-in
// adapter ready) on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import standin.MainThread;

public class MobileAds {
    private static final VersionInfo VERSION = new VersionInfo(22, 6, 0);
    private static volatile boolean initialized;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialize(context, null);
    }

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        initialized = true;
        Log.i(AdLoads.TAG, "Mobile Ads initialized");
        if (listener != null) {
            final Map<String, AdapterStatus> map = new HashMap<>();
            // The map always holds this one entry, READY with zero latency, while the SDK lists
            // each adapter with its actual state.
            map.put("com.google.android.gms.ads.MobileAds", new AdapterStatus() {
                @Override
                public State getInitializationState() {
                    return State.READY;
                }

                @Override
                public String getDescription() {
                    return "";
                }

                @Override
                public int getLatency() {
                    return 0;
                }
            });
            MainThread.post(() -> listener.onInitializationComplete(() -> Collections.unmodifiableMap(map)));
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static VersionInfo getVersion() {
        return VERSION;
    }
}
