package h2;

import java.io.IOException;

/** Work a loader runs on its thread (Media3's Loader.Loadable, obfuscated copy): b loads, j cancels. */
public interface f_2 {
    void b() throws IOException;

    void j();
}
