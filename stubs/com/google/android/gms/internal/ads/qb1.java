// Stand-in for the Google Mobile Ads SDK internal copy of protobuf's
// InvalidProtocolBufferException (com.google.android.gms.internal.ads.qb1; not served by any
// registry).
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class qb1 extends IOException {
    public qb1(String message) {
        super(message);
    }
}
