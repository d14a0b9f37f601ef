/*
 * Shows a catalogue of loops in a four-column grid and can return a chosen loop to the host
 * activity. onCreateView binds the progress views and rvLoops and creates a grid layout manager.
 * It then queues a LoopsRequest for the site's loops/index.json; the request's delivery fills the
 * grid and handles premium status and rewarded ads. onLoopSelected ends the host activity with a
 * result pointing at the loop's sound.mp3 in the app's files directory. rewardedAd is also written
 * by LoopAdCallback, which clears it once an ad has shown.
 */
package app.caldatix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.kh1;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.belnonia.megapiano.R;
import com.belnonia.megapiano.activities.SongsActivityV2;

import models.SoundLoop;

import java.io.File;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import kotlin.Pair;

public final class SongsLoopsFragment extends androidx.fragment.app.Fragment {
    public RecyclerView rvLoops;
    public LinearLayout progressLayout;
    public TextView progressText;
    public RewardedAd rewardedAd;
    public boolean adDismissed;
    public Context ctx;

    /**
     * The result URI always points at the local copy under filesDir/loops/<path>/sound.mp3, not at
     * the remote sound URL held in the SoundLoop. For path "p" that is
     * file:<filesDir>/loops/p/sound.mp3.
     */
    public static final void onLoopSelected(SongsLoopsFragment songsLoopsFragment, SoundLoop soundLoop) {
        FragmentActivity activity = songsLoopsFragment.requireActivity();
        Intent intent = new Intent(songsLoopsFragment.requireActivity(), SongsActivityV2.class);
        Uri fromFile = Uri.fromFile(new File(new StringBuilder().append(activity.getFilesDir()).append("/loops/").append(soundLoop.path).append("/sound.mp3").toString()));
        intent.putExtra("musicURI", fromFile.toString());
        kh1 loopHelper = new kh1(activity, 3);
        loopHelper.a();
        loopHelper.g(fromFile);
        // Tells the receiver that the URI in musicURI refers to a loop.
        intent.putExtra("songFileType", "songFileTypeLoop");
        // The result is set before finish(), so the caller receives RESULT_OK with this intent as
        // the activity closes.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * true shows the progress layout and hides the list; false does the opposite. Both views are
     * bound in onCreateView, and calling this earlier throws.
     */
    public final void setLoadingVisible(boolean show) {
        LinearLayout linearLayout = this.progressLayout;
        if (linearLayout == null) {
            util.NullChecks.throwUninitializedPropertyAccessException("progressSongsLoop");
            throw null;
        }
        int listVisibility = View.VISIBLE;
        linearLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        RecyclerView recyclerView = this.rvLoops;
        if (recyclerView == null) {
            util.NullChecks.throwUninitializedPropertyAccessException("rvLoops");
            throw null;
        }
        if (show) {
            listVisibility = View.GONE;
        }
        recyclerView.setVisibility(listVisibility);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        util.NullChecks.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.songs_loops, null);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Context context = inflate.getContext();
        util.NullChecks.checkNotNullExpressionValue(context, "view.context");
        this.ctx = context;
        inflate.getContext();
        // Four columns; the same manager instance is passed on to LoopsLayoutConfig and set again
        // when data arrives.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        View findViewById = inflate.findViewById(R.id.progressLoopText);
        util.NullChecks.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.progressLoopText)");
        this.progressText = (TextView) findViewById;
        View findViewById2 = inflate.findViewById(R.id.progressSongsLoop);
        util.NullChecks.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.progressSongsLoop)");
        this.progressLayout = (LinearLayout) findViewById2;
        View findViewById3 = inflate.findViewById(R.id.rvLoops);
        util.NullChecks.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.rvLoops)");
        RecyclerView recyclerView = (RecyclerView) findViewById3;
        this.rvLoops = recyclerView;
        recyclerView.setLayoutManager(gridLayoutManager);
        RecyclerView recyclerView3 = this.rvLoops;
        if (recyclerView3 == null) {
            util.NullChecks.throwUninitializedPropertyAccessException("rvLoops");
            throw null;
        }
        recyclerView3.setHasFixedSize(true);
        RecyclerView recyclerView4 = this.rvLoops;
        if (recyclerView4 == null) {
            util.NullChecks.throwUninitializedPropertyAccessException("rvLoops");
            throw null;
        }
        recyclerView4.setLayoutManager(gridLayoutManager);
        LoopsLayoutConfig loopsLayoutConfig = new LoopsLayoutConfig(this, gridLayoutManager);
        // The site URL is used both for the index URL and, through the Pair, as the base for each
        // loop's asset URLs. It must end in a slash because paths are appended directly.
        String siteUrl = getString(R.string.static_site_url);
        util.NullChecks.checkNotNullExpressionValue(siteUrl, "getString(R.string.static_site_url)");
        String indexUrl = siteUrl.concat("loops/index.json");
        // A new Volley queue is created every time this view is built.
        RequestQueue requestQueue = Volley.newRequestQueue(requireActivity());
        Pair listener = new Pair(siteUrl, loopsLayoutConfig);
        LoopsErrorListener errorListener = new LoopsErrorListener(this);
        LoopsRequest loopsRequest = new LoopsRequest(indexUrl, listener, errorListener);
        // The request runs asynchronously; the view is returned at once and the grid is filled
        // only when the response is delivered.
        requestQueue.add(loopsRequest);
        return inflate;
    }
}
