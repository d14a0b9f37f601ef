package extractor;

/**
 * Reads one media container.
 */
public interface Extractor {
}
