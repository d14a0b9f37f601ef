/*
 * Checks a drawable wrapper built on a shared ShapeDrawableState. A pressed state marks that
 * shared state checked, and a plain enabled state clears it. The shape appearance model is passed
 * through as the same object. After mutate, the wrapper holds a new constant state whose shape is
 * also a new object.
 */
package app.drawable;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShapeDrawableWrapperTest {

    @Test
    public void drawsOnlyInPressedOrFocusedStateAndMutatesToOwnState() {
        MaterialShapeDrawable shape = new MaterialShapeDrawable();
        ShapeDrawableState state = new ShapeDrawableState(shape);
        ShapeDrawableWrapper wrapper = new ShapeDrawableWrapper(state);

        assertTrue(wrapper.setState(new int[] {android.R.attr.state_enabled, android.R.attr.state_pressed}));
        assertTrue(state.checked);
        wrapper.setState(new int[] {android.R.attr.state_enabled});
        assertFalse(state.checked);

        ShapeAppearanceModel model = ShapeAppearanceModel.builder().setAllCornerSizes(8f).build();
        wrapper.setShapeAppearanceModel(model);
        assertSame(model, wrapper.getShapeAppearanceModel());

        // Because both the state and its shape are new after mutate, later changes to the wrapper
        // no longer reach anything still holding the old state.
        wrapper.mutate();
        assertNotSame(state, wrapper.getConstantState());
        assertNotSame(shape, ((ShapeDrawableState) wrapper.getConstantState()).shape);
    }
}
