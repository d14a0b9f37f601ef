package k;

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

public final class g_2 extends c_2 implements MenuBuilder.Callback {
    public WeakReference i;
    public boolean j;
    public final Context f;
    public final ActionBarContextView g;
    public final b_2 h;
    public final MenuBuilder k;

    public g_2(Context context, ActionBarContextView contextView, b_2 callback) {
        this.f = context;
        g = contextView;
        this.h = callback;
        // The menu is built from the bar view's context, not from f.
        MenuBuilder menu = new MenuBuilder(contextView.getContext());
        menu.setDefaultShowAsAction(1);
        k = menu;
        k.setCallback(this);
    }

    @Override
    public final void a() {
        // Guard so the callback's finish hook runs at most once, even if a() is called again.
        if (j) {
            return;
        }
        j = true;
        h.d(this);
    }

    @Override
    public final View b() {
        Reference ref = this.i;
        return ref != null ? (View) ref.get() : null;
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return h.a(this, item);
    }

    @Override
    public final Menu d() {
        return k;
    }

    @Override
    public final MenuInflater e() {
        // A new inflater on each call, tied to the bar view's context.
        return new SupportMenuInflater(g.getContext());
    }

    @Override
    public final CharSequence f() {
        return g.getSubtitle();
    }

    @Override
    public final CharSequence g() {
        return g.getTitle();
    }

    @Override
    public final void h() {
        MenuBuilder menu = k;
        h.b(this, menu);
    }

    @Override
    public final boolean i() {
        return g.isTitleOptional();
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
        // Refreshes the items first, then calls the bar's presenter when one exists.
        h();
        ActionBarContextView presenter = g;
        if (presenter != null) {
            presenter.showOverflowMenu();
        }
    }

    @Override
    public final void k(View view) {
        g.setCustomView(view);
        // Held weakly so the mode does not keep a removed view alive. b() returns null once the
        // view is collected.
        i = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public final void l(int resId) {
        // Strings resolve through f, while the menu and inflater use the bar view's context.
        m(f.getString(resId));
    }

    @Override
    public final void m(CharSequence subtitle) {
        g.setSubtitle(subtitle);
    }

    @Override
    public final void n(int resId) {
        o(f.getString(resId));
    }

    @Override
    public final void o(CharSequence title) {
        g.setTitle(title);
    }

    @Override
    public final void p(boolean titleOptional) {
        // Kept in e and also passed to the view, but i() reads the view's own flag.
        this.e = titleOptional;
        g.setTitleOptional(titleOptional);
    }
}
