// Stand-in for the Google Mobile Ads SDK internal interface com.google.android.gms.internal.ads.z30 (not
// served by any registry): turns a JSON object into the SDK object it describes.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public interface z30 {
    Object g(JSONObject jsonObject);
}
