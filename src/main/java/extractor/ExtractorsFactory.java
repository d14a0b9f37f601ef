package extractor;

import android.net.Uri;

import java.util.Map;

/**
 * Creates the extractors for a media item.
 */
public interface ExtractorsFactory {
    ExtractorsFactory setSubtitleParserFactory(subtitle.ParserFactory parserFactory);

    ExtractorsFactory setTextTrackTranscodingEnabled(boolean enabled);

    Extractor[] createExtractorsForUri(Uri uri, Map responseHeaders);
}
