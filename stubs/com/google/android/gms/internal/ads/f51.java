// Stand-in for the Google Mobile Ads SDK internal copy of Tink's MutableSerializationRegistry
// (com.google.android.gms.internal.ads.f51; not served by any registry); no member of it is used.
package com.google.android.gms.internal.ads;

public final class f51 {
}
