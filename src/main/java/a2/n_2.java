package a2;

import android.net.Uri;

import java.io.IOException;

/** Parses a loaded stream into an object (Media3's ParsingLoadable.Parser, obfuscated copy). */
public interface n_2 {
    Object k(Uri uri, n1.j_2 inputStream) throws IOException;
}
