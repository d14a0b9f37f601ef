/*
 * Runs when the user confirms deletion of a recording. It removes the recording's folder under
 * filesDir/recordings from disk, then removes the RecordingInfo from the KitAdapter's data source
 * and redraws the list. The folder is cleared bottom-up through four nested levels, with entries
 * at the deepest level handed to NullChecks.deleteFile.
 */
package app.kits;

import android.content.DialogInterface;
import android.view.View;

import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableCollection;
import models.RecordingInfo;
import java.io.File;
import java.util.Collection;
import util.NullChecks;

public final class RecordingDeleteListener implements DialogInterface.OnClickListener {
    public final RecordingViewHolder owner;
    public final View view;

    public RecordingDeleteListener(RecordingViewHolder recordingViewHolder, View view) {
        this.owner = recordingViewHolder;
        this.view = view;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        RecordingViewHolder recordingViewHolder = this.owner;
        NullChecks.checkNotNullParameter(recordingViewHolder, "this$0");
        View view = this.view;
        NullChecks.checkNotNullExpressionValue(view, "v");
        // The path matches the one RecordingActionListener builds for sharing, so the same
        // recording folder is targeted.
        String str = view.getContext().getFilesDir().toString() + "/recordings";
        RecordingInfo current = recordingViewHolder.recording;
        NullChecks.checkNotNull(current);
        File file = new File(new File(str), current.folder);
        // File.delete removes a directory only when it is empty, so each level's children are
        // deleted before that level, ending with the folder itself.
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                // listFiles returns null on an I/O error or for a non-directory; the null checks
                // skip that level instead of failing.
                for (File file2 : listFiles) {
                    NullChecks.checkNotNullExpressionValue(file2, "child");
                    if (file2.isDirectory()) {
                        File[] listFiles2 = file2.listFiles();
                        if (listFiles2 != null) {
                            for (File file3 : listFiles2) {
                                NullChecks.checkNotNullExpressionValue(file3, "child");
                                if (file3.isDirectory()) {
                                    File[] listFiles3 = file3.listFiles();
                                    if (listFiles3 != null) {
                                        for (File file4 : listFiles3) {
                                            NullChecks.checkNotNullExpressionValue(file4, "child");
                                            if (file4.isDirectory()) {
                                                File[] listFiles4 = file4.listFiles();
                                                if (listFiles4 != null) {
                                                    for (File file5 : listFiles4) {
                                                        NullChecks.checkNotNullExpressionValue(file5, "child");
                                                        // Entries at the fourth level are passed to
                                                        // NullChecks.deleteFile rather than File.delete.
                                                        NullChecks.deleteFile(file5);
                                                    }
                                                }
                                            }
                                            file4.delete();
                                        }
                                    }
                                }
                                file3.delete();
                            }
                        }
                    }
                    file2.delete();
                }
            }
        }
        // Runs even when the folder is absent; File.delete then returns false and the listing
        // update still goes ahead.
        file.delete();
        KitAdapter kitAdapter = recordingViewHolder.adapter;
        Collection collection = kitAdapter.getDatasource();
        RecordingInfo recordingInfo = recordingViewHolder.recording;
        // A data source marked as a Kotlin read-only collection raises a ClassCastException here
        // instead of being modified.
        if ((collection instanceof KMappedMarker) && !(collection instanceof KMutableCollection)) {
            TypeIntrinsics.throwCce(collection, "kotlin.collections.MutableCollection");
            throw null;
        }
        // Removal relies on RecordingInfo equality with the row's current item;
        // notifyDataSetChanged then rebinds the whole list.
        collection.remove(recordingInfo);
        kitAdapter.notifyDataSetChanged();
    }
}
