package menu;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.ActionMenuView;

/**
 * An ActionMenuView that keeps what it was given: D is its item click listener and y the menu
 * callback set with setMenuCallbacks, for menu callbacks that pass events on to them.
 */
public class ListeningMenuView extends ActionMenuView {
    public ActionMenuView.OnMenuItemClickListener D;
    public MenuBuilder.Callback y;

    public ListeningMenuView(Context context) {
        super(context);
    }

    public ListeningMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnMenuItemClickListener(ActionMenuView.OnMenuItemClickListener listener) {
        super.setOnMenuItemClickListener(listener);
        D = listener;
    }

    @Override
    public void setMenuCallbacks(MenuPresenter.Callback presenterCallback, MenuBuilder.Callback menuCallback) {
        super.setMenuCallbacks(presenterCallback, menuCallback);
        y = menuCallback;
    }
}
