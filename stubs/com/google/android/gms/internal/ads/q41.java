// Stand-in for the Google Mobile Ads SDK internal copy of Tink's ParametersParser function
// (com.google.android.gms.internal.ads.q41; not served by any registry): parses key parameters
// from their proto serialization.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface q41 {
    v11 i(o51 serialization) throws GeneralSecurityException;
}
