package loader;

import java.io.File;

/**
 * A load waiting for its file; onLoaded runs once request and file are set.
 */
public final class PendingLoad {
    public LoadRequest request;
    public File file;
    public Runnable onLoaded;
}
