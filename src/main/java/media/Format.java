package media;

/**
 * One media format; only the fields the track selection and analytics code read.
 */
public final class Format {
    public final int width;
    public final int height;
    public final String sampleMimeType;
    public final DrmData drmInitData;

    public Format(FormatBuilder builder) {
        this.width = builder.width;
        this.height = builder.height;
        this.sampleMimeType = builder.sampleMimeType;
        this.drmInitData = builder.drmInitData;
    }

    /** Width times height, or -1 when either is unknown. */
    public int getPixelCount() {
        return width == -1 || height == -1 ? -1 : width * height;
    }
}
