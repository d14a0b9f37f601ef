/*
 * Creates a recording directory holding a nested take folder and files, then opens the songs
 * screen on its recordings tab. It clicks the row's delete button and confirms the alert dialog.
 * It then checks that the whole directory, nested content included, is gone and that the list
 * adapter has dropped the row.
 */
package app.kits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.belnonia.megapiano.R;
import com.belnonia.megapiano.activities.SongsActivityV2;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RecordingDeleteListenerTest {

    @Test
    public void recordingIsDeletedAfterConfirmation() throws Exception {
        // Nested files make the test fail if the deletion only works on empty directories, since
        // File.delete returns false for a directory that still has content.
        File recording = new File(RuntimeEnvironment.getApplication().getFilesDir(), "recordings/recording-1700000000000");
        assertTrue(new File(recording, "take").mkdirs());
        assertTrue(new File(recording, "record.wav").createNewFile());
        assertTrue(new File(recording, "take/part.wav").createNewFile());

        SongsActivityV2 activity = Robolectric.buildActivity(SongsActivityV2.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationSongs)).setSelectedItemId(R.id.nav_songs_recordings);
        // Selecting the tab posts work to the main thread, so the looper is idled before the list
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rvRecordings);
        // Laying the list out gives it child views, so getChildAt(0) returns the single row.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 800);
        // One row means the directory made above is the only recording the list shows.
        assertEquals(1, list.getAdapter().getItemCount());

        list.getChildAt(0).findViewById(R.id.ibDeleteRecording).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Nothing is deleted before the answer.
        assertTrue(recording.exists());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the confirm click before the file and the adapter are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(recording.exists());
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
