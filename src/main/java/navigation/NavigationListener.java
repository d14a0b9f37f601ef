/*
 * Switches the songs screen's content when a bottom navigation tab is picked. The tab's menu item
 * id chooses a new fragment, which replaces the current one in the songsContent container.
 */
package navigation;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import app.caldatix.MetronomeFragment;
import app.caldatix.MusicLibraryFragment;
import app.caldatix.RecordingsFragment;
import app.caldatix.SongsLoopsFragment;

import com.belnonia.megapiano.R;
import com.belnonia.megapiano.activities.SongsActivityV2;
import com.google.android.material.navigation.NavigationBarView;

/**
 * Bottom navigation listener. Kind 5 (the only kind) belongs to SongsActivityV2: the selected tab's
 * fragment replaces the one in the screen's content.
 */
public final class NavigationListener implements NavigationBarView.OnItemSelectedListener {
    public final int kind;
    public final Object target;

    public NavigationListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // The target is cast without checking kind, so it must be a SongsActivityV2.
        SongsActivityV2 activity = (SongsActivityV2) this.target;
        int id = item.getItemId();
        Fragment fragment;
        if (id == R.id.nav_songs_music) {
            fragment = new MusicLibraryFragment();
        } else if (id == R.id.nav_songs_loops) {
            fragment = new SongsLoopsFragment();
        } else if (id == R.id.nav_songs_recordings) {
            fragment = new RecordingsFragment();
        } else {
            fragment = new MetronomeFragment();
        }
        // A new fragment instance is made on each selection.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.songsContent, fragment).commit();
        // Returning true lets the bar show the item as selected.
        return true;
    }
}
