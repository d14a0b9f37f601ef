package w1;

import java.io.IOException;

/** Creates a codec adapter for a configuration (Media3's MediaCodecAdapter.Factory, obfuscated copy). */
public interface i_2 {
    j_2 f(h_2 configuration) throws IOException;
}
