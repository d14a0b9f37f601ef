package actionmode;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class StandaloneActionMode extends ActionMode implements MenuBuilder.Callback {
    public WeakReference customView;
    public boolean finished;
    public final Context context;
    public final ActionBarContextView contextView;
    public final ActionModeCallback callback;
    public final MenuBuilder menu;

    public StandaloneActionMode(Context context, ActionBarContextView contextView, ActionModeCallback callback) {
        this.context = context;
        this.contextView = contextView;
        this.callback = callback;
        // The menu is built from the bar view's context, not from the given one.
        menu = new MenuBuilder(contextView.getContext());
        menu.setDefaultShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menu.setCallback(this);
    }

    @Override
    public final void finish() {
        // Guard so the callback's finish hook runs at most once, even if finish() is called again.
        if (finished) {
            return;
        }
        finished = true;
        callback.onDestroyActionMode(this);
    }

    @Override
    public final View getCustomView() {
        Reference ref = this.customView;
        return ref != null ? (View) ref.get() : null;
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return callback.onActionItemClicked(this, item);
    }

    @Override
    public final Menu getMenu() {
        return menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // A new inflater on each call, tied to the bar view's context.
        return new SupportMenuInflater(contextView.getContext());
    }

    @Override
    public final CharSequence getSubtitle() {
        return contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        callback.onPrepareActionMode(this, menu);
    }

    @Override
    public final boolean isTitleOptional() {
        return contextView.isTitleOptional();
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
        // Refreshes the items first, then calls the bar's presenter when one exists.
        invalidate();
        if (contextView != null) {
            contextView.showOverflowMenu();
        }
    }

    @Override
    public final void setCustomView(View view) {
        contextView.setCustomView(view);
        // Held weakly so the mode does not keep a removed view alive. getCustomView() returns null
        // once the view is collected.
        customView = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public final void setSubtitle(int resId) {
        // Strings resolve through context, while the menu and inflater use the bar view's context.
        setSubtitle(context.getString(resId));
    }

    @Override
    public final void setSubtitle(CharSequence subtitle) {
        contextView.setSubtitle(subtitle);
    }

    @Override
    public final void setTitle(int resId) {
        setTitle(context.getString(resId));
    }

    @Override
    public final void setTitle(CharSequence title) {
        contextView.setTitle(title);
    }

    @Override
    public final void setTitleOptionalHint(boolean titleOptional) {
        // Kept in titleOptionalHint and also passed to the view, but isTitleOptional() reads the
        // view's own flag.
        this.titleOptionalHint = titleOptional;
        contextView.setTitleOptional(titleOptional);
    }
}
