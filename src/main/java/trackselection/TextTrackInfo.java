/*
 * Immutable record of one text track for the selector, holding its renderer, group, format,
 * parameters, support value and the audio language already picked.
 */
package trackselection;

import media.Format;
import media.TrackGroup;

/**
 * One text track of a group, with its support and the selected audio language.
 */
public final class TextTrackInfo {
    public final int rendererIndex;
    public final TrackGroup trackGroup;
    public final int trackIndex;
    public final Format format;
    public final SelectionParameters parameters;
    public final int formatSupport;
    public final String selectedAudioLanguage;

    public TextTrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex, SelectionParameters parameters, int formatSupport, String selectedAudioLanguage) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        // The format is read from trackGroup.formats at construction, so trackIndex must be a
        // valid index there or an ArrayIndexOutOfBoundsException is thrown.
        this.format = trackGroup.formats[trackIndex];
        this.parameters = parameters;
        this.formatSupport = formatSupport;
        this.selectedAudioLanguage = selectedAudioLanguage;
    }
}
