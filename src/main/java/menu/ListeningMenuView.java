package menu;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.ActionMenuView;

/**
 * An ActionMenuView that keeps what it was given: onMenuItemClickListener is its item click
 * listener and menuCallback the menu callback set with setMenuCallbacks, for menu callbacks that
 * pass events on to them.
 */
public class ListeningMenuView extends ActionMenuView {
    public ActionMenuView.OnMenuItemClickListener onMenuItemClickListener;
    public MenuBuilder.Callback menuCallback;

    public ListeningMenuView(Context context) {
        super(context);
    }

    public ListeningMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnMenuItemClickListener(ActionMenuView.OnMenuItemClickListener listener) {
        super.setOnMenuItemClickListener(listener);
        onMenuItemClickListener = listener;
    }

    @Override
    public void setMenuCallbacks(MenuPresenter.Callback presenterCallback, MenuBuilder.Callback menuCallback) {
        super.setMenuCallbacks(presenterCallback, menuCallback);
        this.menuCallback = menuCallback;
    }
}
