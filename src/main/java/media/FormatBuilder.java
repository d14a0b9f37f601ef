package media;

/**
 * Builds a Format; starts from unknown sizes or from a copy of another format.
 */
public final class FormatBuilder {
    public int width = -1;
    public int height = -1;
    public String sampleMimeType;
    public DrmData drmInitData;

    public FormatBuilder() {
    }

    public FormatBuilder(Format format) {
        this.width = format.width;
        this.height = format.height;
        this.sampleMimeType = format.sampleMimeType;
        this.drmInitData = format.drmInitData;
    }
}
