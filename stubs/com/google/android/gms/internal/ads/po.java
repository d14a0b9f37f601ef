// Stand-in for the Google Mobile Ads SDK internal class com.google.android.gms.internal.ads.po (not
// served by any registry): an SDK object read from a JSON object; it keeps that JSON.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public final class po {
    public final JSONObject a;

    public po(JSONObject json) {
        this.a = json;
    }
}
