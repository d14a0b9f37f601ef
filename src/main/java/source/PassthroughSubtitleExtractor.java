package source;

import extractor.Extractor;
import media.Format;

/**
 * An extractor that passes subtitle samples of one format through unparsed.
 */
public final class PassthroughSubtitleExtractor implements Extractor {
    public final Format format;

    public PassthroughSubtitleExtractor(Format format) {
        this.format = format;
    }
}
