package widgets;

/**
 * A panel that ClickHandler kind 2 closes from its close button.
 */
public interface ClosablePanel {
    void close();
}
