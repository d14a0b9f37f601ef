package formats;

/**
 * The format of a media track, as far as decoders are picked by it.
 */
public final class TrackFormat {
    public final String sampleMimeType;

    public TrackFormat(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }
}
