/*
 * Builds the music-library screen: it inflates songs_music_library to fill its parent and wires
 * the openMusicFromFiles button to a ClickHandler created with 12 and this fragment.
 */
package app.caldatix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.belnonia.megapiano.R;

public final class MusicLibraryFragment extends androidx.fragment.app.Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        util.NullChecks.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.songs_music_library, null);
        // Inflating without a parent leaves the view with no layout params, so match-parent ones
        // are set here.
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((Button) inflate.findViewById(R.id.openMusicFromFiles)).setOnClickListener(new app.ui.ClickHandler(12, this));
        return inflate;
    }
}
