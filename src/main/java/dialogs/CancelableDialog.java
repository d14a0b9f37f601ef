package dialogs;

/**
 * A dialog that ClickHandler kind 1 cancels when its outside area is tapped.
 */
public interface CancelableDialog {
    int DEFAULT_VALUE = 0;

    void cancel();
}
