// Stand-in for User Messaging Platform class com.google.android.ump.ConsentDebugSettings (not served by any registry).
package com.google.android.ump;

public class ConsentDebugSettings {
    private final int debugGeography;

    ConsentDebugSettings(int debugGeography) {
        this.debugGeography = debugGeography;
    }

    public int getDebugGeography() {
        return debugGeography;
    }
}
