// Stand-in for the Google Mobile Ads SDK internal class com.google.android.gms.internal.ads.k_2 (not
// served by any registry): R8-merged runnables, kind picks one. Kind 8 is the Open Measurement
// bridge's call posted to a web view's thread: it evaluates the script in that web view.
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

public final class k_2 implements Runnable {
    private final Object owner;
    private final Object first;
    private final Object second;
    private final int kind;

    public k_2(Object owner, Object first, Object second, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 8) {
            app.ui.ViewHelper.evaluateScript((WebView) first, (String) second);
        }
    }
}
