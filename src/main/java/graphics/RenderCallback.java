package graphics;

import formats.TrackFormat;

/**
 * Tells which track formats an image renderer can decode, as renderer capability flags.
 */
public interface RenderCallback {
    int getImageSupportFlags(TrackFormat format);
}
