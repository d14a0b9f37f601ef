// Stand-in for the Google Mobile Ads SDK internal copy of Tink's KeyParser function
// (com.google.android.gms.internal.ads.e51; not served by any registry): parses a key from its
// serialization.
package com.google.android.gms.internal.ads;

import crypto.Key;
import java.security.GeneralSecurityException;

public interface e51 {
    Key j(q51 serialization) throws GeneralSecurityException;
}
