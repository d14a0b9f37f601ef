package metadata;

/**
 * Metadata that travels with a ResourceLink. Its callers only pass it along, so it carries no
 * members of its own.
 */
public final class Metadata {
}
