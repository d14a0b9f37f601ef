package fonts;

/**
 * Reads the style of a font family's entries, to pick the one nearest a wanted style.
 */
public interface FontStyleReader {
    // The entry's weight.
    int readPriority(Object element);

    // Whether the entry is italic.
    boolean isEnabled(Object element);
}
