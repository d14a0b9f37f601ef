/*
 * Checks that a BaseSavedState subclass writes its parent state into a Parcel and reads it back
 * through its parcel constructor. EMPTY_STATE must come back as the same instance, both from the
 * subclass and from the base CREATOR, while that CREATOR throws on a parcel holding a real parent
 * state.
 */
package state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseSavedStateTest {

    /**
     * Supplies the two constructors the round trip needs: one wraps a parent state for writing,
     * the other reads a parcel with this class's loader.
     */
    static final class ViewState extends BaseSavedState {
        ViewState(android.os.Parcelable superState) {
            super(superState);
        }

        ViewState(Parcel in) {
            super(in, ViewState.class.getClassLoader());
        }
    }

    @Test
    public void roundTripsParentStateThroughParcel() {
        Bundle parent = new Bundle();
        parent.putInt("scroll", 42);
        Parcel parcel = Parcel.obtain();
        new ViewState(parent).writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it is reset to 0 before reading.
        parcel.setDataPosition(0);
        assertEquals(42, ((Bundle) new ViewState(parcel).superState).getInt("scroll"));

        // The empty state is written as null and read back as the empty state.
        Parcel empty = Parcel.obtain();
        new ViewState(BaseSavedState.EMPTY_STATE).writeToParcel(empty, 0);
        empty.setDataPosition(0);
        assertSame(BaseSavedState.EMPTY_STATE, new ViewState(empty).superState);
        // Rewound again so that CREATOR reads the same bytes the subclass just read.
        empty.setDataPosition(0);
        assertSame(BaseSavedState.EMPTY_STATE, BaseSavedState.CREATOR.createFromParcel(empty));

        parcel.setDataPosition(0);
        // This parcel holds a real parent state, which CREATOR rejects with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> BaseSavedState.CREATOR.createFromParcel(parcel));
    }
}
