/*
 * Covers three ways a saved-state handle is built. With no restored bundle it takes the defaults.
 * With restored parallel keys and values lists, the restored value wins over the default. With
 * lists of unequal length, it throws IllegalStateException.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GUtilTest {

    @Test
    public void savedStateHandleComesFromRestoredStateElseDefaults() {
        Bundle defaults = new Bundle();
        defaults.putString("mode", "default");
        assertEquals("default", GUtil.createSavedStateHandle(null, defaults).get("mode"));

        Bundle restored = new Bundle();
        ArrayList<String> keys = new ArrayList<>();
        keys.add("mode");
        ArrayList<String> values = new ArrayList<>();
        values.add("restored");
        // The raw ArrayList cast lets string lists go in through putParcelableArrayList, the form
        // in which the keys and values are stored here.
        restored.putParcelableArrayList("keys", (ArrayList) keys);
        restored.putParcelableArrayList("values", (ArrayList) values);
        SavedStateHandle handle = GUtil.createSavedStateHandle(restored, defaults);
        assertEquals("restored", handle.get("mode"));

        // Now there is one key but two values, and that size mismatch is what the exception
        // checks.
        values.add("extra");
        restored.putParcelableArrayList("values", (ArrayList) values);
        assertThrows(IllegalStateException.class, () -> GUtil.createSavedStateHandle(restored, defaults));
    }
}
