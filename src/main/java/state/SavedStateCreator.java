package state;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator of BaseSavedState: only the empty state can be read back, so a parcel that carries a
 * parent state is rejected.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<BaseSavedState> {

    @Override
    public final BaseSavedState createFromParcel(Parcel in, ClassLoader loader) {
        Parcelable superState = in.readParcelable(loader);
        if (superState != null) {
            throw new IllegalStateException("superState must be null");
        }
        return BaseSavedState.EMPTY_STATE;
    }

    @Override
    public final BaseSavedState createFromParcel(Parcel in) {
        return createFromParcel(in, null);
    }

    @Override
    public final BaseSavedState[] newArray(int size) {
        return new BaseSavedState[size];
    }
}
