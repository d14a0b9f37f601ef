/*
 * Holds one shared default configuration; interface fields are implicitly static and final.
 */
package image;

import shared.TypedHolder;

public interface DecoderDefaults {
    TypedHolder DEFAULT_CONFIG = new TypedHolder(13);
}
