package actionmode;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

/**
 * Base for a mode with title, subtitle, optional custom view and menu. StandaloneActionMode implements
 * it over an ActionBarContextView.
 */
public abstract class ActionMode {
    public Object tag;
    // Hint that the title may be hidden.
    public boolean titleOptionalHint;

    // Finishes the mode.
    public abstract void finish();

    // Custom view, or null.
    public abstract View getCustomView();

    /**
     * Menu shown by this mode.
     */
    public abstract Menu getMenu();

    /**
     * Inflater for that menu. Implementations may return a new instance on each call.
     */
    public abstract MenuInflater getMenuInflater();

    // Subtitle.
    public abstract CharSequence getSubtitle();

    // Title.
    public abstract CharSequence getTitle();

    // Refreshes the menu content.
    public abstract void invalidate();

    // Whether the title is optional.
    public abstract boolean isTitleOptional();

    // Sets the custom view.
    public abstract void setCustomView(View view);

    // Sets the subtitle from a string resource.
    public abstract void setSubtitle(int resId);

    // Sets the subtitle.
    public abstract void setSubtitle(CharSequence subtitle);

    // Sets the title from a string resource.
    public abstract void setTitle(int resId);

    // Sets the title.
    public abstract void setTitle(CharSequence title);

    // Sets whether the title is optional.
    public abstract void setTitleOptionalHint(boolean titleOptional);
}
