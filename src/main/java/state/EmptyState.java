package state;

/**
 * The state of a view with no parent state; BaseSavedState.EMPTY_STATE is its one instance.
 */
public final class EmptyState extends BaseSavedState {
    EmptyState() {
        super();
    }
}
