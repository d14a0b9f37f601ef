package subtitle;

import extractor.Extractor;
import media.Format;

/**
 * An extractor that parses subtitle samples of one format with the given parser.
 */
public final class ParsingExtractor implements Extractor {
    public final Object parser;
    public final Format format;

    public ParsingExtractor(Object parser, Format format) {
        this.parser = parser;
        this.format = format;
    }
}
