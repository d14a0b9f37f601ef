package dialogs;

/**
 * A dialog that ClickHandler kind 1 cancels when its outside area is tapped.
 */
public interface CancelableDialog {
    void cancel();
}
