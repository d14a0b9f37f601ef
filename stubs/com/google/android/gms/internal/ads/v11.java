// Stand-in for the Google Mobile Ads SDK internal copy of Tink's Parameters
// (com.google.android.gms.internal.ads.v11; not served by any registry): the parameters of a key.
package com.google.android.gms.internal.ads;

public abstract class v11 {
}
