package loader;

import java.io.IOException;

/** Work a loader runs on its thread. */
public interface Loadable {
    void load() throws IOException;

    void cancelLoad();
}
