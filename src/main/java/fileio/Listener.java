package fileio;

import java.io.File;

/**
 * Told when a file is ready.
 */
public interface Listener {
    void onFileReady(File file);
}
