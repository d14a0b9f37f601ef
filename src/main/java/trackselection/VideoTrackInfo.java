/*
 * Immutable record of one video track for the selector, holding its format, parameters, plain and
 * mixed support values and whether it lies within the maximum constraints; every field is fixed in
 * the constructor.
 */
package trackselection;

import media.Format;
import media.TrackGroup;

/**
 * One video track of a group, with its support and whether it fits the viewport.
 */
public final class VideoTrackInfo {
    public final int rendererIndex;
    public final TrackGroup trackGroup;
    public final int trackIndex;
    public final Format format;
    public final SelectionParameters parameters;
    public final int formatSupport;
    public final int mixedSupport;
    public final boolean isWithinMaxConstraints;

    public VideoTrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex, SelectionParameters parameters, int formatSupport, int mixedSupport, boolean isWithinMaxConstraints) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        // This is the Format object the group holds at trackIndex, so trackIndex must be a valid
        // index into trackGroup.formats or construction throws.
        this.format = trackGroup.formats[trackIndex];
        this.parameters = parameters;
        this.formatSupport = formatSupport;
        this.mixedSupport = mixedSupport;
        this.isWithinMaxConstraints = isWithinMaxConstraints;
    }
}
