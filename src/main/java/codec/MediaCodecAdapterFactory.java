package codec;

import java.io.IOException;

/** Creates a codec adapter for a configuration. */
public interface MediaCodecAdapterFactory {
    MediaCodecAdapter createAdapter(MediaCodecConfiguration configuration) throws IOException;
}
