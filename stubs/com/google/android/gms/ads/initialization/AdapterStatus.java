// Stand-in for Google Mobile Ads SDK interface com.google.android.gms.ads.initialization.AdapterStatus (not served by any registry).
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    enum State { NOT_READY, READY }

    State getInitializationState();

    String getDescription();

    int getLatency();
}
