// Stand-in for the Google Mobile Ads SDK internal class com.google.android.gms.internal.ads.kh1 (not
// served by any registry; obfuscated, its real role is unknown). The songs screen builds one with
// (context, 3), calls a() and then g(uri) with the song it returns, and never reads a result; the
// stand-in only keeps what it was given.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;

public final class kh1 {
    public final Context context;
    public final int kind;
    public boolean started;
    public Uri uri;

    public kh1(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public final void a() {
        this.started = true;
    }

    public final void g(Uri uri) {
        this.uri = uri;
    }
}
