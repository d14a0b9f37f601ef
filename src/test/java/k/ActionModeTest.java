package k;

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
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionModeTest {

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

    static final class Callback implements b_2 {
        int finished;
        MenuItem clicked;

        @Override
        public boolean a(c_2 mode, MenuItem item) {
            clicked = item;
            return true;
        }

        @Override
        public boolean b(c_2 mode, Menu menu) {
            return false;
        }

        @Override
        public void d(c_2 mode) {
            finished++;
        }
    }

    @Test
    public void menuItemClickCallsNamedHandlerByReflection() {
        Handler handler = new Handler();
        Context context = RuntimeEnvironment.getApplication();
        MenuItem item = new androidx.appcompat.view.menu.MenuBuilder(context).add("x");

        assertFalse(new i_2(handler, "onDelete").onMenuItemClick(item));
        assertSame(item, handler.clicked);
        handler.clicked = null;
        // A handler returning void counts as handled.
        assertTrue(new i_2(handler, "onShare").onMenuItemClick(item));
        assertSame(item, handler.clicked);
        assertThrows(InflateException.class, () -> new i_2(handler, "missing"));
    }

    @Test
    public void standaloneModeDrivesContextViewAndCallback() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            androidx.appcompat.R.style.Theme_AppCompat);
        ActionBarContextView bar = new ActionBarContextView(context);
        Callback callback = new Callback();
        g_2 mode = new g_2(context, bar, callback);

        mode.o("Title");
        mode.m("Sub");
        assertEquals("Title", mode.g());
        assertEquals("Sub", mode.f());

        MenuItem item = mode.d().add("Delete");
        assertTrue(((androidx.appcompat.view.menu.MenuBuilder) mode.d()).performItemAction(item, 0));
        assertSame(item, callback.clicked);

        mode.a();
        mode.a();
        assertEquals(1, callback.finished);
    }
}
