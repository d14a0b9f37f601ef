package source;

/**
 * Holds the subtitle parser factory a media source uses.
 */
public final class SubtitleSupport {
    public final Object parserFactory;

    public SubtitleSupport(Object parserFactory) {
        this.parserFactory = parserFactory;
    }
}
