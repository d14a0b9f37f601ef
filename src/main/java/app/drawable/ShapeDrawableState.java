/*
 * Holds the state shared by ShapeDrawableWrapper instances: the wrapped MaterialShapeDrawable and
 * the checked flag that decides whether it is drawn. newDrawable wraps a copy of this state, so
 * each new wrapper gets its own shape and flag.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import com.google.android.material.shape.MaterialShapeDrawable;

public final class ShapeDrawableState extends Drawable.ConstantState {
    public final MaterialShapeDrawable shape;
    public boolean checked;

    public ShapeDrawableState(ShapeDrawableState other) {
        // The copy takes a new shape from the other shape's constant state instead of sharing the
        // same MaterialShapeDrawable instance.
        this.shape = (MaterialShapeDrawable) other.shape.getConstantState().newDrawable();
        this.checked = other.checked;
    }

    public ShapeDrawableState(MaterialShapeDrawable shapeDrawable) {
        this.shape = shapeDrawable;
        this.checked = false;
    }

    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    @Override
    public final Drawable newDrawable() {
        return new ShapeDrawableWrapper(new ShapeDrawableState(this));
    }
}
