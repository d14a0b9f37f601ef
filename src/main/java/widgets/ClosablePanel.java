package widgets;

/**
 * A panel that ClickHandler kind 2 closes from its close button.
 */
public interface ClosablePanel {
    int DEFAULT_VALUE = 0;

    void close();
}
