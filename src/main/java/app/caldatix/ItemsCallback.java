/*
 * Runs as an OkHttp callback off the main thread. Each array element must carry "name", "path",
 * "coverUrl" and "zipUrl"; "version" is optional. Kits are appended in array order, then an
 * ItemsUpdate is posted to the owner's activity with code 13 for the preset-kits owner or 14 for
 * the other owner. Any exception from reading or parsing is rethrown unchecked out of onResponse.
 */
package app.caldatix;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import device.ItemsUpdate;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import models.Kit;
import util.NullChecks;

/**
 * Parses a JSON array of kits into the shared list and hands it to the owning fragment on the UI
 * thread; kind 0 expects a PresetKitsFragment owner, any other kind a CaldaTixFragment, and a
 * mismatch fails at the cast.
 */
public final class ItemsCallback implements Callback {
    /**
     * 0 selects the preset-kits owner and update code 13; every other value selects the other
     * owner and code 14.
     */
    public final int kind;
    /**
     * The caller's list; this class only appends to it and never clears it, so a second response
     * handled by the same callback adds another copy of each kit.
     */
    public final List items;
    public final Fragment owner;

    public ItemsCallback(ArrayList arrayList, Fragment fragment, int kind) {
        this.kind = kind;
        this.items = arrayList;
        this.owner = fragment;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // An index that cannot be fetched leaves the list as it is.
        e.printStackTrace();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            switch (this.kind) {
                case 0:
                    NullChecks.checkNotNullParameter(call, "call");
                    ResponseBody responseBody = response.body();
                    // The whole body is read as one string; a body that is not a JSON array makes
                    // the constructor throw JSONException, which the catch at the end rethrows.
                    JSONArray jSONArray = new JSONArray(responseBody != null ? responseBody.string() : null);
                    int length = jSONArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        // A missing "version" becomes an empty string. A missing required key
                        // makes getString throw and stops the loop, with earlier kits already
                        // added: an array of two whose second element lacks "zipUrl" leaves one
                        // kit in the list and posts no update.
                        String string = jSONObject.has("version") ? jSONObject.getString("version") : "";
                        String string2 = jSONObject.getString("name");
                        String string3 = jSONObject.getString("path");
                        NullChecks.checkNotNullExpressionValue(string3, "jsonObject.getString(\"path\")");
                        List list = this.items;
                        // Kit arguments are in the order name, path, coverUrl, zipUrl, version.
                        list.add(new Kit(string2, string3, jSONObject.getString("coverUrl"), jSONObject.getString("zipUrl"), string));
                    }
                    // The cast fails with ClassCastException if kind 0 was paired with a different
                    // fragment type.
                    PresetKitsFragment presetKitsFragment = (PresetKitsFragment) this.owner;
                    // The owner's ctx must be an Activity, because the update is posted through
                    // runOnUiThread so the owner's views are touched only on the main thread.
                    Context context = presetKitsFragment.ctx;
                    if (context != null) {
                        ((Activity) context).runOnUiThread(new ItemsUpdate(presetKitsFragment, 13, this.items));
                        return;
                    } else {
                        NullChecks.throwUninitializedPropertyAccessException("ctx");
                        throw null;
                    }
                default:
                    NullChecks.checkNotNullParameter(call, "call");
                    ResponseBody responseBody2 = response.body();
                    JSONArray jSONArray2 = new JSONArray(responseBody2 != null ? responseBody2.string() : null);
                    int length2 = jSONArray2.length();
                    for (int i = 0; i < length2; i++) {
                        JSONObject jSONObject2 = jSONArray2.getJSONObject(i);
                        String string4 = jSONObject2.has("version") ? jSONObject2.getString("version") : "";
                        String string5 = jSONObject2.getString("name");
                        String string6 = jSONObject2.getString("path");
                        NullChecks.checkNotNullExpressionValue(string6, "jsonObject.getString(\"path\")");
                        List list2 = this.items;
                        list2.add(new Kit(string5, string6, jSONObject2.getString("coverUrl"), jSONObject2.getString("zipUrl"), string4));
                    }
                    // Cast to the owner type for every kind other than 0.
                    CaldaTixFragment caldaTixFragment = (CaldaTixFragment) this.owner;
                    Context context2 = caldaTixFragment.ctx;
                    if (context2 != null) {
                        ((Activity) context2).runOnUiThread(new ItemsUpdate(caldaTixFragment, 14, this.items));
                        return;
                    } else {
                        NullChecks.throwUninitializedPropertyAccessException("ctx");
                        throw null;
                    }
            }
        } catch (Throwable throwable) {
            // Checked exceptions from parsing or reading the body leave onResponse without being
            // wrapped; nothing is reported to the owner.
            throw rethrow(throwable);
        }
    }

    // Passes checked exceptions from parsing and body reading through unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at run time, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets the caller write "throw".
        throw (T) thrown;
    }
}
