// Stand-in for the Google Mobile Ads SDK internal copy of Tink's Serialization
// (com.google.android.gms.internal.ads.q51; not served by any registry): a key or its parameters in
// serialized form.
package com.google.android.gms.internal.ads;

public interface q51 {
}
