package trackselection;

import com.google.common.collect.ImmutableList;

import media.TrackGroup;

/**
 * Builds the track infos of one track group for one renderer.
 */
public interface ChunkCreator {
    ImmutableList createTrackInfos(int rendererIndex, TrackGroup trackGroup, int[] formatSupport);
}
