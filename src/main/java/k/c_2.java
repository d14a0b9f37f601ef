package k;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

/**
 * Base for a mode with title, subtitle, optional custom view and menu. g_2 implements it over an
 * ActionBarContextView.
 */
public abstract class c_2 {
    public Object d;
    // Hint that the title may be hidden.
    public boolean e;

    // Finishes the mode.
    public abstract void a();

    // Custom view, or null.
    public abstract View b();

    /**
     * Menu shown by this mode.
     */
    public abstract Menu d();

    /**
     * Inflater for that menu. Implementations may return a new instance on each call.
     */
    public abstract MenuInflater e();

    // Subtitle.
    public abstract CharSequence f();

    // Title.
    public abstract CharSequence g();

    // Refreshes the menu content.
    public abstract void h();

    // Whether the title is optional.
    public abstract boolean i();

    // Sets the custom view.
    public abstract void k(View view);

    // Sets the subtitle from a string resource.
    public abstract void l(int resId);

    // Sets the subtitle.
    public abstract void m(CharSequence subtitle);

    // Sets the title from a string resource.
    public abstract void n(int resId);

    // Sets the title.
    public abstract void o(CharSequence title);

    // Sets whether the title is optional.
    public abstract void p(boolean titleOptional);
}
