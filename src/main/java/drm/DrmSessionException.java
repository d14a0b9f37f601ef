package drm;

import java.io.IOException;

/**
 * A DRM session error; its cause tells what failed.
 */
public class DrmSessionException extends IOException {
    public DrmSessionException(Throwable cause) {
        super(cause);
    }
}
