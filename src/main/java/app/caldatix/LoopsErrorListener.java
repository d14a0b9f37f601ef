package app.caldatix;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener of the loops index request: logs the failure and hides the fragment's spinner.
 */
public final class LoopsErrorListener implements Response.ErrorListener {
    public final SongsLoopsFragment fragment;

    public LoopsErrorListener(SongsLoopsFragment songsLoopsFragment) {
        this.fragment = songsLoopsFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.d("app-logs", "Loops index not loaded: " + error);
        this.fragment.setLoadingVisible(false);
    }
}
