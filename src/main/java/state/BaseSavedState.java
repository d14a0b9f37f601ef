/*
 * Base class for saved view state that wraps a parent Parcelable. EMPTY_STATE serves as a non-null
 * marker meaning there is no parent state.
 */
package state;

import android.os.Parcel;
import android.os.Parcelable;


public abstract class BaseSavedState implements Parcelable {
    public final Parcelable superState;
    public static final EmptyState EMPTY_STATE = new EmptyState();

    @Override
    public final int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.superState, flags);
    }

    public BaseSavedState(Parcelable superState) {
        if (superState == null) throw new IllegalArgumentException("superState must not be null");
        // EMPTY_STATE is stored as null, so writeToParcel writes a null parcelable for it.
        this.superState = superState == EMPTY_STATE ? null : superState;
    }

    public BaseSavedState(Parcel source, ClassLoader loader) {
        Parcelable p = source.readParcelable(loader);
        // A null read from the parcel is kept as EMPTY_STATE rather than null.
        this.superState = p != null ? p : EMPTY_STATE;
    }

    public BaseSavedState() {
        this.superState = null;
    }

    public static final Parcelable.Creator<BaseSavedState> CREATOR = new SavedStateCreator();
}
