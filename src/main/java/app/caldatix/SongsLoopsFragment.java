package app.caldatix;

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
import com.google.android.gms.internal.ads.sp;
import com.belnonia.megapiano.R;
import com.belnonia.megapiano.activities.SongsActivityV2;

import hb.SoundLoop;

import java.io.File;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import q1.t_2;

public final class SongsLoopsFragment extends c1.r_2 {
    public static final int DEFAULT_FLAG = 0;
    public RecyclerView rvLoops;
    public LinearLayout progressLayout;
    public TextView progressText;
    public sp rewardedAd;
    public boolean adDismissed;
    public Context context;

    /**
     * Returns the chosen loop's local sound file to the calling activity as RESULT_OK and closes
     * it.
     */
    public static final void onLoopSelected(SongsLoopsFragment songsLoopsFragment, SoundLoop soundLoop) {
        FragmentActivity activity = songsLoopsFragment.L();
        Intent intent = new Intent(songsLoopsFragment.L(), (Class<?>) SongsActivityV2.class);
        // Expects the loop already stored under filesDir/loops/<path>/sound.mp3; this method does
        // not download it.
        Uri fromFile = Uri.fromFile(new File(unnamed.d_2.v(new StringBuilder().append(activity.getFilesDir()).append("/loops/"), soundLoop.path, "/sound.mp3")));
        intent.putExtra("musicURI", fromFile.toString());
        kh1 loopHelper = new kh1(activity, 3);
        loopHelper.a();
        loopHelper.g(fromFile);
        intent.putExtra("songFileType", "songFileTypeLoop");
        activity.setResult(-1, intent);
        activity.finish();
    }

    /**
     * Shows either the progress layout or the list, never both; both views must be bound by y
     * first.
     */
    public final void setLoadingVisible(boolean show) {
        LinearLayout linearLayout = this.progressLayout;
        if (linearLayout == null) {
            oa.e_2.Q("progressSongsLoop");
            throw null;
        }
        int i = 0;
        // 0 is VISIBLE and 8 is GONE.
        linearLayout.setVisibility(show ? 0 : 8);
        RecyclerView recyclerView = this.rvLoops;
        if (recyclerView == null) {
            oa.e_2.Q("rvLoops");
            throw null;
        }
        if (show) {
            i = 8;
        }
        recyclerView.setVisibility(i);
    }

    @Override // c1.r_2
    public final View y(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        oa.e_2.m(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.songs_loops, (ViewGroup) null);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        Context context = inflate.getContext();
        oa.e_2.l(context, "view.context");
        this.context = context;
        inflate.getContext();
        // Four columns; the same manager is reused by the response handler.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(4);
        View findViewById = inflate.findViewById(R.id.progressLoopText);
        oa.e_2.l(findViewById, "view.findViewById(R.id.progressLoopText)");
        this.progressText = (TextView) findViewById;
        View findViewById2 = inflate.findViewById(R.id.progressSongsLoop);
        oa.e_2.l(findViewById2, "view.findViewById(R.id.progressSongsLoop)");
        this.progressLayout = (LinearLayout) findViewById2;
        View findViewById3 = inflate.findViewById(R.id.rvLoops);
        oa.e_2.l(findViewById3, "view.findViewById(R.id.rvLoops)");
        RecyclerView recyclerView = (RecyclerView) findViewById3;
        this.rvLoops = recyclerView;
        recyclerView.setLayoutManager(gridLayoutManager);
        RecyclerView recyclerView3 = this.rvLoops;
        if (recyclerView3 == null) {
            oa.e_2.Q("rvLoops");
            throw null;
        }
        recyclerView3.setHasFixedSize(true);
        RecyclerView recyclerView4 = this.rvLoops;
        if (recyclerView4 == null) {
            oa.e_2.Q("rvLoops");
            throw null;
        }
        recyclerView4.setLayoutManager(gridLayoutManager);
        LoopsLayoutConfig loopsLayoutConfig = new LoopsLayoutConfig(this, gridLayoutManager);
        String siteUrl = o(R.string.static_site_url);
        oa.e_2.l(siteUrl, "getString(R.string.static_site_url)");
        String indexUrl = siteUrl.concat("loops/index.json");
        // Enqueued by hand: register with the queue, assign a sequence number, then route to cache
        // or network queue.
        y4.l_2 requestQueue = e5.o_2.n(L());
        t_2 listener = new t_2(siteUrl, 23, loopsLayoutConfig);
        k1.a_2 errorListener = new k1.a_2(18);
        LoopsRequest loopsRequest = new LoopsRequest(indexUrl, listener, errorListener);
        loopsRequest.k = requestQueue;
        synchronized ((Set) requestQueue.b) {
            ((Set) requestQueue.b).add(loopsRequest);
        }
        loopsRequest.j = ((AtomicInteger) requestQueue.a).incrementAndGet();
        loopsRequest.a("add-to-queue");
        requestQueue.a();
        // Cacheable requests go through the cache queue first so the cache entry built in
        // LoopsRequest.k can serve them.
        if (loopsRequest.l) {
            ((PriorityBlockingQueue) requestQueue.c).add(loopsRequest);
        } else {
            ((PriorityBlockingQueue) requestQueue.d).add(loopsRequest);
        }
        return inflate;
    }
}
