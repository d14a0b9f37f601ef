/*
 * Handles the two buttons of a recording row. Action 0 shares the recording's WAV file through a
 * FileProvider URI; any other action asks for confirmation and hands deletion to
 * RecordingDeleteListener.
 */
package app.kits;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.belnonia.megapiano.R;

import androidx.appcompat.app.AlertDialog;
import models.RecordingInfo;
import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Set;
import util.NullChecks;

public final class RecordingActionListener implements View.OnClickListener {

    public final int action;
    public final RecordingViewHolder owner;

    public RecordingActionListener(RecordingViewHolder recordingViewHolder, int action) {
        this.action = action;
        this.owner = recordingViewHolder;
    }

    public final void onClick(View view) {
        RecordingViewHolder recordingViewHolder = this.owner;
        switch (this.action) {
            case 0:
                NullChecks.checkNotNullParameter(recordingViewHolder, "this$0");
                // Files live under filesDir/recordings/folder; a mixed recording uses
                // record-mixed.wav, otherwise record.wav. For example, folder take1 with mixed
                // true gives recordings/take1/record-mixed.wav.
                String str = view.getContext().getFilesDir() + "/recordings";
                File file = new File(str);
                RecordingInfo recordingInfo = recordingViewHolder.recording;
                NullChecks.checkNotNull(recordingInfo);
                File file2 = new File(file, recordingInfo.folder + "/" + (recordingInfo.mixed ? "record-mixed.wav" : "record.wav"));
                // A missing file shows a short Error! toast and shares nothing.
                if (!file2.exists()) {
                    Toast.makeText(view.getContext(), "Error!", 0).show();
                    return;
                } else {
                    // The file is exposed through the provider authority named by the
                    // file_provider string, so the receiving app never needs a raw path; the
                    // read-grant flag lets it open that URI.
                    Uri uriForFile = FileProvider.getUriForFile(view.getContext(), view.getContext().getString(R.string.file_provider), file2);
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.TEXT", "This is a recording I'm sharing.");
                    intent.putExtra("android.intent.extra.STREAM", uriForFile);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setType("audio/*");
                    // The chooser lets the user pick the target app each time.
                    view.getContext().startActivity(Intent.createChooser(intent, "Share..."));
                    return;
                }
            default:
                NullChecks.checkNotNullParameter(recordingViewHolder, "this$0");
                Context context = view.getContext();
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(R.string.confirmation);
                builder.setMessage(R.string.deletion_confirmation);
                builder.setIcon(R.drawable.ic_baseline_warning_24);
                // Yes deletes through RecordingDeleteListener, which gets this row and the clicked
                // view; No uses DialogActionListener(1), which cancels the dialog.
                builder.setPositiveButton(R.string.yes, new RecordingDeleteListener(recordingViewHolder, view)).setNegativeButton(R.string.no, new DialogActionListener(1)).create().show();
                return;
        }
    }
}
