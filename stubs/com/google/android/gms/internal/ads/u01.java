// Stand-in for an obfuscated internal interface of Google Mobile Ads (com.google.android.gms.internal.ads.u01;
// not served by any registry): a future's callback, e on success and D on failure.
package com.google.android.gms.internal.ads;

public interface u01 {
    void e(Object result);

    void D(Throwable error);
}
