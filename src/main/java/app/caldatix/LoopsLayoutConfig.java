/*
 * Pairs a SongsLoopsFragment with its grid layout manager, so LoopsRequest can reach both when the
 * loop data arrives.
 */
package app.caldatix;

import androidx.recyclerview.widget.GridLayoutManager;

public final class LoopsLayoutConfig {
    public final SongsLoopsFragment fragment;
    public final GridLayoutManager layoutManager;

    public LoopsLayoutConfig(SongsLoopsFragment songsLoopsFragment, GridLayoutManager gridLayoutManager) {
        this.fragment = songsLoopsFragment;
        this.layoutManager = gridLayoutManager;
    }
}
