package media;

import java.util.UUID;

/**
 * Initialization data for one DRM scheme.
 */
public final class SchemeData {
    public final UUID uuid;

    public SchemeData(UUID uuid) {
        this.uuid = uuid;
    }
}
