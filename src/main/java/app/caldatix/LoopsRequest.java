/*
 * Fetches the loop index as a JSON array with Volley and turns each entry into a SoundLoop shown
 * in the fragment's grid. Volley first calls parseNetworkResponse, which decodes the body as UTF-8
 * JSON and builds a cache entry from the HTTP caching headers. It then calls deliverResponse with
 * that array. The Pair given at construction carries the site URL, used to build each loop's image
 * and sound URLs, and a LoopsLayoutConfig, used to attach the layout manager and a MediaAdapter to
 * rvLoops. Delivery then either hides the loading view for premium users or starts loading a
 * rewarded ad.
 */
package app.caldatix;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.AdLoadCallback;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.belnonia.megapiano.R;

import models.SoundLoop;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Pair;

import recording.ffmpeg.MultiLambda;

public final class LoopsRequest extends JsonArrayRequest {
    // The site URL and the layout callback; read under lock, as JsonRequest keeps its own listener.
    private final Object lock = new Object();
    private final Pair listener;

    /**
     * The null argument fills Volley's own success-listener slot; only the stored Pair is used
     * when a response is delivered.
     */
    protected LoopsRequest(String url, Pair listener, Response.ErrorListener errorListener) {
        super(url, null, errorListener);
        this.listener = listener;
    }

    @Override
    public final void deliverResponse(JSONArray response) {
        // Receives the parsed array returned by parseNetworkResponse; each element must carry
        // "path" and "name" strings.
        util.NullChecks.checkNotNullParameter(response, "response");
        Log.i("app-logs", "Response loaded from cache: " + response.length() + " items");
        Pair listener;
        // Copies the Pair under the lock, so the null check and the later reads use the same
        // reference.
        synchronized (lock) {
            listener = this.listener;
        }
        // A null Pair skips all list and ad work, so the response is simply dropped.
        if (listener != null) {
            String url = (String) listener.getFirst();
            LoopsLayoutConfig loopsLayoutConfig = (LoopsLayoutConfig) listener.getSecond();
            util.NullChecks.checkNotNullParameter(url, "$url");
            util.NullChecks.checkNotNullParameter(loopsLayoutConfig, "$callback");
            ArrayList arrayList = new ArrayList();
            try {
                // A JSONException stops the loop but keeps what was read. If element 3 lacks
                // "name", the list holds elements 0 to 2 and the grid still shows them.
                int length = response.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jSONObject = response.getJSONObject(i);
                    String path = jSONObject.getString("path");
                    String name = jSONObject.getString("name");
                    util.NullChecks.checkNotNullExpressionValue(path, "path");
                    util.NullChecks.checkNotNullExpressionValue(name, "name");
                    // With site URL S and path p, the image is S + "loops/p/img.jpg" and the sound
                    // is S + "loops/p/sound.mp3". S must therefore end in a slash.
                    arrayList.add(new SoundLoop(path, name, url + "loops/" + path + "/img.jpg", url + "loops/" + path + "/sound.mp3"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The adapter is built even when the list is empty, so the grid is cleared rather than
            // left stale.
            app.ui.MediaAdapter adapter = new app.ui.MediaAdapter(arrayList);
            SongsLoopsFragment songsLoopsFragment = loopsLayoutConfig.fragment;
            RecyclerView recyclerView = songsLoopsFragment.rvLoops;
            // rvLoops is assigned in the fragment's onCreateView; delivering before that throws
            // here.
            if (recyclerView == null) {
                util.NullChecks.throwUninitializedPropertyAccessException("rvLoops");
                throw null;
            }
            recyclerView.setLayoutManager(loopsLayoutConfig.layoutManager);
            RecyclerView recyclerView2 = songsLoopsFragment.rvLoops;
            if (recyclerView2 == null) {
                util.NullChecks.throwUninitializedPropertyAccessException("rvLoops");
                throw null;
            }
            recyclerView2.setAdapter(adapter);
            adapter.listener = new MultiLambda(1, songsLoopsFragment);
            // Only premium users get the loading view hidden on this path; everyone else keeps it
            // visible while a rewarded ad load starts.
            if (songsLoopsFragment.requireActivity().getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE).getBoolean("premium_user", false)) {
                songsLoopsFragment.setLoadingVisible(false);
                return;
            }
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest adRequest = requestBuilder.build();
            // RewardedAd.load is asynchronous and reports its outcome to the AdLoadCallback, not
            // to this method.
            RewardedAd.load(songsLoopsFragment.requireActivity(), songsLoopsFragment.getString(R.string.admob_rewarded_loop), adRequest, new AdLoadCallback(1, songsLoopsFragment));
            // Reads whatever ad the fragment already holds at this moment; the callback is
            // attached only if one is present.
            RewardedAd rewardedAd = songsLoopsFragment.rewardedAd;
            if (rewardedAd != null) {
                rewardedAd.setFullScreenContentCallback(new LoopAdCallback(songsLoopsFragment));
            }
        }
    }

    @Override
    public final Response<JSONArray> parseNetworkResponse(NetworkResponse networkResponse) {
        try {
            Cache.Entry cacheEntry;
            // Taken once, so that every expiry time below is measured from the same moment.
            long currentTimeMillis = System.currentTimeMillis();
            byte[] data = networkResponse.data;
            Map map = networkResponse.headers;
            // Builds the cache entry from the HTTP caching headers; no-cache/no-store means no entry
            if (map != null) {
                String dateHeader = (String) map.get("Date");
                // A missing Date header leaves serverDate at 0, which later makes Expires-based
                // caching yield zero expiry times.
                long serverDate = dateHeader != null ? HttpHeaderParser.parseDateAsEpoch(dateHeader) : 0L;
                String cacheControl = (String) map.get("Cache-Control");
                long maxAge = 0;
                long staleWhileRevalidate = 0;
                boolean mustRevalidate = false;
                if (cacheControl != null) {
                    // Directives are split on commas and trimmed, so "max-age=60, must-revalidate"
                    // yields "max-age=60" and "must-revalidate".
                    String[] split = cacheControl.split(",", 0);
                    for (int i = 0; i < split.length; i++) {
                        String trim = split[i].trim();
                        // no-cache or no-store returns at once without a cache entry, even if
                        // max-age was already parsed. "max-age=60, no-store" therefore caches
                        // nothing.
                        if (!trim.equals("no-cache")) {
                            if (!trim.equals("no-store")) {
                                if (trim.startsWith("max-age=")) {
                                    try {
                                        // substring(8) skips "max-age="; a value that does not
                                        // parse is ignored and the earlier value, 0 by default,
                                        // stays.
                                        maxAge = Long.parseLong(trim.substring(8));
                                    } catch (Exception ignored) {
                                    }
                                } else if (trim.startsWith("stale-while-revalidate=")) {
                                    try {
                                        // substring(23) skips "stale-while-revalidate="; an
                                        // unparsable value leaves it at 0.
                                        staleWhileRevalidate = Long.parseLong(trim.substring(23));
                                    } catch (Exception ignored) {
                                    }
                                } else if (trim.equals("must-revalidate") || trim.equals("proxy-revalidate")) {
                                    mustRevalidate = true;
                                }
                            } else {
                                cacheEntry = null;
                                util.NullChecks.checkNotNullExpressionValue(data, "response.data");
                                Charset charset = kotlin.text.Charsets.UTF_8;
                                return Response.success(new JSONArray(new String(data, charset)), cacheEntry);
                            }
                        } else {
                            cacheEntry = null;
                            util.NullChecks.checkNotNullExpressionValue(data, "response.data");
                            Charset charset = kotlin.text.Charsets.UTF_8;
                            return Response.success(new JSONArray(new String(data, charset)), cacheEntry);
                        }
                    }
                }
                String expiresHeader = (String) map.get("Expires");
                long expires = expiresHeader != null ? HttpHeaderParser.parseDateAsEpoch(expiresHeader) : 0L;
                String lastModifiedHeader = (String) map.get("Last-Modified");
                long lastModified = lastModifiedHeader != null ? HttpHeaderParser.parseDateAsEpoch(lastModifiedHeader) : 0L;
                String etag = (String) map.get("ETag");
                // The soft expiry comes from max-age; the hard expiry adds stale-while-revalidate unless revalidation is required
                long softExpire;
                long finalExpire;
                if (cacheControl != null) {
                    // With max-age=60 and stale-while-revalidate=30 at time T, softTtl is T+60000
                    // and ttl is T+90000. With must-revalidate as well, both are T+60000.
                    softExpire = currentTimeMillis + maxAge * 1000;
                    finalExpire = mustRevalidate ? softExpire : staleWhileRevalidate * 1000 + softExpire;
                } else if (serverDate <= 0 || expires < serverDate) {
                    softExpire = 0;
                    finalExpire = 0;
                } else {
                    // With Date D and Expires D+300000, both expiries become now + 300000 ms, five
                    // minutes from local time.
                    softExpire = currentTimeMillis + (expires - serverDate);
                    finalExpire = softExpire;
                }
                cacheEntry = new Cache.Entry();
                cacheEntry.data = data;
                cacheEntry.etag = etag;
                cacheEntry.softTtl = softExpire;
                cacheEntry.ttl = finalExpire;
                cacheEntry.serverDate = serverDate;
                cacheEntry.lastModified = lastModified;
                cacheEntry.responseHeaders = map;
                cacheEntry.allResponseHeaders = networkResponse.allHeaders;
                util.NullChecks.checkNotNullExpressionValue(data, "response.data");
                Charset charset = kotlin.text.Charsets.UTF_8;
                return Response.success(new JSONArray(new String(data, charset)), cacheEntry);
            }
            // With no header map at all, the response is returned uncached.
            cacheEntry = null;
            util.NullChecks.checkNotNullExpressionValue(data, "response.data");
            Charset charset = kotlin.text.Charsets.UTF_8;
            // A body that is not a JSON array throws JSONException here, which the catch below
            // passes on.
            return Response.success(new JSONArray(new String(data, charset)), cacheEntry);
        } catch (Throwable thrown) {
            // Any failure, including JSONException, leaves unchanged and unwrapped, because
            // sneakyThrow throws it itself.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original Throwable is thrown as is. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
