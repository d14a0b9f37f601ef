package app.caldatix;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.AdLoadCallback;

import com.google.android.gms.internal.ads.sp;
import com.belnonia.megapiano.R;

import hb.SoundLoop;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import q1.t_2;

import recording.ffmpeg.MultiLambda;

import u1.d0_2;

/**
 * Volley-style request that parses the loops index JSON array and builds its own cache entry from
 * HTTP headers.
 */
public final class LoopsRequest extends z4.g_2 {
    protected LoopsRequest(String url, t_2 listener, k1.a_2 errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    public final void b(Object obj) {
        // Receives the parsed array returned by k; each element must carry "path" and "name"
        // strings.
        JSONArray response = (JSONArray) obj;
        oa.e_2.m(response, "response");
        Log.i("app-logs", "Response loaded from cache: " + response.length() + " items");
        t_2 listener;
        // The listener is read under the request lock, so a cancelled request can clear it; a null
        // listener skips all UI work.
        synchronized (q) {
            listener = this.r;
        }
        if (listener != null) {
            String url = (String) listener.e;
            LoopsLayoutConfig loopsLayoutConfig = (LoopsLayoutConfig) listener.f;
            int i = SongsLoopsFragment.DEFAULT_FLAG;
            oa.e_2.m(url, "$url");
            oa.e_2.m(loopsLayoutConfig, "$callback");
            ArrayList arrayList = new ArrayList();
            try {
                int length = response.length();
                for (int i2 = 0; i2 < length; i2++) {
                    JSONObject jSONObject = response.getJSONObject(i2);
                    String path = jSONObject.getString("path");
                    String name = jSONObject.getString("name");
                    oa.e_2.l(path, "path");
                    oa.e_2.l(name, "name");
                    arrayList.add(new SoundLoop(path, name, url + "loops/" + path + "/img.jpg", url + "loops/" + path + "/sound.mp3"));
                }
            } catch (JSONException e) {
                // A malformed element stops parsing at that point; loops already added are still
                // shown.
                e.printStackTrace();
            }
            unnamed.LoopsAdapter adapter = new unnamed.LoopsAdapter(arrayList);
            SongsLoopsFragment songsLoopsFragment = loopsLayoutConfig.fragment;
            RecyclerView recyclerView = songsLoopsFragment.rvLoops;
            if (recyclerView == null) {
                oa.e_2.Q("rvLoops");
                throw null;
            }
            recyclerView.setLayoutManager(loopsLayoutConfig.layoutManager);
            RecyclerView recyclerView2 = songsLoopsFragment.rvLoops;
            if (recyclerView2 == null) {
                oa.e_2.Q("rvLoops");
                throw null;
            }
            recyclerView2.setAdapter(adapter);
            // Click action 1 is bound to this fragment; the adapter is attached first, so clicks
            // before this line do nothing.
            adapter.onItemClick = new MultiLambda(1, songsLoopsFragment);
            // Premium users only have the spinner hidden here; for others a rewarded ad is
            // requested and the spinner is left to the ad load callback.
            if (songsLoopsFragment.L().getSharedPreferences("global_preferences_key", 0).getBoolean("premium_user", false)) {
                songsLoopsFragment.setLoadingVisible(false);
                return;
            }
            qa.c_2 requestBuilder = new qa.c_2(22);
            s6.e_2 adRequest = new s6.e_2(requestBuilder);
            sp.a(songsLoopsFragment.L(), songsLoopsFragment.o(R.string.admob_rewarded_loop), adRequest, new AdLoadCallback(1, songsLoopsFragment));
            sp rewardedAd = songsLoopsFragment.rewardedAd;
            // rewardedAd may still be null because the load above completes asynchronously; in
            // that case no show callback is attached here.
            if (rewardedAd != null) {
                rewardedAd.c.d = new LoopAdCallback(songsLoopsFragment);
            }
        }
    }

    /**
     * Runs on the network thread; returns the parsed array plus a cache entry, or a null entry
     * when caching is forbidden.
     */
    @Override
    public final d0_2 k(y4.i_2 networkResponse) {
        try {
            y4.b_2 cacheEntry;
            long currentTimeMillis = System.currentTimeMillis();
            byte[] data = networkResponse.a;
            Map map = networkResponse.b;
            // Builds the cache entry from the HTTP caching headers; no-cache/no-store means no entry
            if (map != null) {
                String str = (String) map.get("Date");
                long serverDate = str != null ? a6.a_2.E(str) : 0L;
                String str2 = (String) map.get("Cache-Control");
                long maxAge = 0;
                long staleWhileRevalidate = 0;
                boolean mustRevalidate = false;
                if (str2 != null) {
                    String[] split = str2.split(",", 0);
                    for (int i = 0; i < split.length; i++) {
                        String trim = split[i].trim();
                        // no-cache or no-store anywhere in Cache-Control returns at once with no
                        // cache entry, ignoring any other directive.
                        if (!trim.equals("no-cache")) {
                            if (!trim.equals("no-store")) {
                                if (trim.startsWith("max-age=")) {
                                    try {
                                        // A malformed max-age is ignored and leaves 0, so the
                                        // entry is immediately soft-expired.
                                        maxAge = Long.parseLong(trim.substring(8));
                                    } catch (Exception ignored) {
                                    }
                                } else if (trim.startsWith("stale-while-revalidate=")) {
                                    try {
                                        staleWhileRevalidate = Long.parseLong(trim.substring(23));
                                    } catch (Exception ignored) {
                                    }
                                } else if (trim.equals("must-revalidate") || trim.equals("proxy-revalidate")) {
                                    mustRevalidate = true;
                                }
                            } else {
                                cacheEntry = null;
                                oa.e_2.l(data, "response.data");
                                Charset charset = nc.a_2.a;
                                return new d0_2(new JSONArray(new String(data, charset)), cacheEntry);
                            }
                        } else {
                            cacheEntry = null;
                            oa.e_2.l(data, "response.data");
                            Charset charset = nc.a_2.a;
                            return new d0_2(new JSONArray(new String(data, charset)), cacheEntry);
                        }
                    }
                }
                String str3 = (String) map.get("Expires");
                long expires = str3 != null ? a6.a_2.E(str3) : 0L;
                String str4 = (String) map.get("Last-Modified");
                long lastModified = str4 != null ? a6.a_2.E(str4) : 0L;
                String str5 = (String) map.get("ETag");
                // The soft expiry comes from max-age; the hard expiry adds stale-while-revalidate unless revalidation is required
                long softExpire;
                long finalExpire;
                if (str2 != null) {
                    // Example: max-age=60 and stale-while-revalidate=30 give soft expiry now+60 s
                    // and hard expiry now+90 s.
                    softExpire = currentTimeMillis + maxAge * 1000;
                    finalExpire = mustRevalidate ? softExpire : staleWhileRevalidate * 1000 + softExpire;
                } else if (serverDate <= 0 || expires < serverDate) {
                    softExpire = 0;
                    finalExpire = 0;
                } else {
                    // Uses the server's Expires minus Date as a duration so client clock skew does
                    // not matter.
                    softExpire = currentTimeMillis + (expires - serverDate);
                    finalExpire = softExpire;
                }
                cacheEntry = new y4.b_2(0);
                cacheEntry.a = data;
                cacheEntry.b = str5;
                cacheEntry.f = softExpire;
                cacheEntry.e = finalExpire;
                cacheEntry.c = serverDate;
                cacheEntry.d = lastModified;
                cacheEntry.g = map;
                cacheEntry.h = networkResponse.c;
                oa.e_2.l(data, "response.data");
                Charset charset = nc.a_2.a;
                return new d0_2(new JSONArray(new String(data, charset)), cacheEntry);
            }
            cacheEntry = null;
            oa.e_2.l(data, "response.data");
            Charset charset = nc.a_2.a;
            return new d0_2(new JSONArray(new String(data, charset)), cacheEntry);
        } catch (Throwable thrown) {
            // Any failure, including invalid JSON, propagates unchanged to the caller.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
