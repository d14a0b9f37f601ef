package toolbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

import menuhost.MenuHost;

/**
 * A Toolbar hosting menu providers (menuHost), which prepare its menu and get first say on item clicks.
 */
public class HostToolbar extends Toolbar {
    public final MenuHost menuHost = new MenuHost();

    public HostToolbar(Context context) {
        super(context);
    }

    public HostToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
