// Stand-in for the Google Mobile Ads SDK's internal copy of Media3's DefaultSubtitleParserFactory
// (com.google.android.gms.internal.ads.mk; not served by any registry): j tells whether a format's
// subtitle MIME type can be parsed, h creates the parser (here the MIME type it parses).
package com.google.android.gms.internal.ads;

import java.util.Arrays;
import java.util.List;

import media.Format;

public final class mk implements subtitle.ParserFactory {
    private static final List<String> SUPPORTED = Arrays.asList("text/vtt", "text/x-ssa", "application/ttml+xml",
            "application/x-subrip", "application/x-quicktime-tx3g", "application/x-mp4-vtt", "application/pgs",
            "application/vobsub", "application/dvbsubs");

    public final boolean j(Format format) {
        return format.sampleMimeType != null && SUPPORTED.contains(format.sampleMimeType);
    }

    public final Object h(Format format) {
        if (!j(format)) {
            throw new IllegalArgumentException("Unsupported MIME type: " + format.sampleMimeType);
        }
        return format.sampleMimeType;
    }
}
