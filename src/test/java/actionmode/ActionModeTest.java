/*
 * Robolectric tests of two action-mode pieces: InflatedOnMenuItemClickListener, which calls a
 * handler method chosen by name with the clicked item, and StandaloneActionMode, which keeps a
 * title and subtitle, passes menu item actions to its callback and runs the destroy callback once.
 */
package actionmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.InflateException;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.ActionBarContextView;
import menu.InflatedOnMenuItemClickListener;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionModeTest {

    /**
     * Public handler with one boolean method and one void method, so that both ways of turning a
     * return value into a click result are covered.
     */
    public static class Handler {
        public MenuItem clicked;

        public boolean onDelete(MenuItem item) {
            clicked = item;
            return false;
        }

        public void onShare(MenuItem item) {
            clicked = item;
        }
    }

    /**
     * Records the clicked item and counts destroy calls; onPrepareActionMode returns false to
     * report no menu change.
     */
    static final class Callback implements ActionModeCallback {
        int finished;
        MenuItem clicked;

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            clicked = item;
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            finished++;
        }
    }

    @Test
    public void menuItemClickCallsNamedHandlerByReflection() {
        Handler handler = new Handler();
        Context context = RuntimeEnvironment.getApplication();
        MenuItem item = new androidx.appcompat.view.menu.MenuBuilder(context).add("x");

        // onDelete returns false, and the listener passes that on, yet the item still reaches the
        // handler.
        assertFalse(new InflatedOnMenuItemClickListener(handler, "onDelete").onMenuItemClick(item));
        assertSame(item, handler.clicked);
        handler.clicked = null;
        // A handler returning void counts as handled.
        assertTrue(new InflatedOnMenuItemClickListener(handler, "onShare").onMenuItemClick(item));
        assertSame(item, handler.clicked);
        // A method name the handler lacks fails at construction with InflateException, before any
        // click.
        assertThrows(InflateException.class, () -> new InflatedOnMenuItemClickListener(handler, "missing"));
    }

    @Test
    public void standaloneModeDrivesContextViewAndCallback() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            androidx.appcompat.R.style.Theme_AppCompat);
        ActionBarContextView bar = new ActionBarContextView(context);
        Callback callback = new Callback();
        StandaloneActionMode mode = new StandaloneActionMode(context, bar, callback);

        mode.setTitle("Title");
        mode.setSubtitle("Sub");
        assertEquals("Title", mode.getTitle());
        assertEquals("Sub", mode.getSubtitle());

        MenuItem item = mode.getMenu().add("Delete");
        // performItemAction on the mode's menu has to route the item to the callback's
        // onActionItemClicked.
        assertTrue(((androidx.appcompat.view.menu.MenuBuilder) mode.getMenu()).performItemAction(item, 0));
        assertSame(item, callback.clicked);

        // A second finish must not call onDestroyActionMode again.
        mode.finish();
        mode.finish();
        assertEquals(1, callback.finished);
    }
}
