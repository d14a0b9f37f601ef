/*
 * Tests a lifecycle observer that clears InputMethodManager's next served view when its host is
 * destroyed, but only if the served view is detached from a window. The private fields are set and
 * read by reflection. The test therefore relies on mServedView and mNextServedView existing in the
 * platform class Robolectric loads.
 */
package app.input;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class KeyboardDismisserTest {

    /**
     * getDeclaredField throws NoSuchFieldException if the platform lacks the field, so the test
     * fails loudly instead of passing without checking anything.
     */
    private static void set(InputMethodManager imm, String name, Object value) throws Exception {
        Field field = InputMethodManager.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(imm, value);
    }

    private static Object get(InputMethodManager imm, String name) throws Exception {
        Field field = InputMethodManager.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(imm);
    }

    @Test
    public void destroyingHostClearsNextServedViewOnlyWhenServedViewIsDetached() throws Exception {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        HostActivity activity = controller.get();
        FrameLayout content = new FrameLayout(activity);
        activity.setContentView(content);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View next = new View(activity);
        KeyboardDismisser dismisser = new KeyboardDismisser(activity);

        // A view still in its window is left alone, and events other than ON_DESTROY do nothing.
        set(imm, "mServedView", content);
        set(imm, "mNextServedView", next);
        // content is the activity's content view and so is attached to a window, which leaves the
        // next served view untouched even on ON_DESTROY.
        dismisser.onStateChanged(activity, Lifecycle.Event.ON_DESTROY);
        assertSame(next, get(imm, "mNextServedView"));
        set(imm, "mServedView", new View(activity));
        dismisser.onStateChanged(activity, Lifecycle.Event.ON_STOP);
        assertSame(next, get(imm, "mNextServedView"));

        // The host's own dismisser resets the manager when it is destroyed with a detached view.
        controller.pause().stop().destroy();
        assertNull(get(imm, "mNextServedView"));
    }
}
