/*
 * Lists saved recordings by reading the subdirectories of the app's files/recordings folder,
 * newest first. Each folder becomes a RecordingInfo holding the folder name and whether a
 * record-mixed.wav file exists inside it. The result goes to a vertical RecyclerView through a
 * KitAdapter built with 1. When nothing is found, an empty-state card is shown and the list is
 * hidden.
 */
package app.caldatix;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.kits.KitAdapter;

import com.belnonia.megapiano.R;

import models.RecordingInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;

public final class RecordingsFragment extends androidx.fragment.app.Fragment {
    /**
     * Set from the inflated view in onCreateView; the files directory is read through it.
     */
    public Context context;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        util.NullChecks.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.songs_recordings, null);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Context context = inflate.getContext();
        util.NullChecks.checkNotNullExpressionValue(context, "view.context");
        this.context = context;
        inflate.getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rvRecordings);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        StringBuilder sb = new StringBuilder();
        Context context2 = this.context;
        if (context2 == null) {
            util.NullChecks.throwUninitializedPropertyAccessException("ctx");
            throw null;
        }
        // listFiles returns null when the folder does not exist or cannot be read; that case ends
        // up as an empty list.
        File[] listFiles = new File(sb.append(context2.getFilesDir()).append("/recordings").toString()).listFiles();
        ArrayList<RecordingInfo> arrayList = new ArrayList<>();
        if (listFiles != null) {
            // Sorts by descending modification time, because b is compared with a. A folder
            // modified at 200 comes before one modified at 100.
            Iterable sorted = (Iterable) kotlin.collections.ArraysKt.sortedWith(listFiles, (Comparator<File>) (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            ArrayList<File> arrayList2 = new ArrayList<>();
            for (Object obj : sorted) {
                // Plain files are skipped; only subdirectories count as recordings.
                if (((File) obj).isDirectory()) {
                    arrayList2.add((File) obj);
                }
            }
            for (File file : arrayList2) {
                arrayList.add(new RecordingInfo(file.getName(), new File(file, "record-mixed.wav").exists()));
            }
        }
        // Covers both a missing folder and one with no subdirectories.
        if (arrayList.isEmpty()) {
            ((CardView) inflate.findViewById(R.id.cvEmptyRecordingsList)).setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        // The adapter is set even when the list is empty, so the hidden RecyclerView still gets an
        // adapter.
        recyclerView.setAdapter(new KitAdapter((ArrayList) arrayList, 1));
        return inflate;
    }
}
