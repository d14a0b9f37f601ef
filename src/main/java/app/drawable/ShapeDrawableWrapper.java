/*
 * Draws the wrapped shape only while checked is set, and forwards bounds, state, alpha, color
 * filter, tint and shape appearance to that shape. The shape and the flag live in a
 * ShapeDrawableState, which getConstantState hands out and mutate replaces with a copy.
 * onStateChange updates the flag, and draw reads it.
 */
package app.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.TintAwareDrawable;

import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

/**
 * A Drawable that wraps a MaterialShapeDrawable and draws it only while the current state set allows it.
 */
public final class ShapeDrawableWrapper extends Drawable implements Shapeable, TintAwareDrawable {
    public ShapeDrawableState state;

    public ShapeDrawableWrapper(ShapeDrawableState state) {
        this.state = state;
    }

    @Override
    public final void draw(Canvas canvas) {
        // checked changes only in onStateChange, so nothing is drawn until a state set arrives for
        // which shouldDrawRippleCompat returns true.
        if (state.checked) {
            state.shape.draw(canvas);
        }
    }

    @Override
    public final ConstantState getConstantState() {
        return state;
    }

    @Override
    public final int getOpacity() {
        return state.shape.getOpacity();
    }

    @Override
    public final boolean isStateful() {
        // This must stay true, because the framework calls onStateChange only for stateful
        // drawables, and without that call checked would never change.
        return true;
    }

    @Override
    public final Drawable mutate() {
        // Gives this drawable a private state copy, so later changes to checked or the shape do
        // not reach drawables that share the old state.
        this.state = new ShapeDrawableState(state);
        return this;
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The wrapped shape draws within its own bounds, so they are kept equal to the wrapper's.
        state.shape.setBounds(bounds);
    }

    @Override
    public final boolean onStateChange(int[] stateSet) {
        boolean superResult = super.onStateChange(stateSet);
        boolean shapeResult = state.shape.setState(stateSet);
        boolean checked = RippleUtils.shouldDrawRippleCompat(stateSet);
        if (state.checked != checked) {
            state.checked = checked;
            // A flip of checked changes what draw produces, so a redraw is reported even when
            // neither super nor the shape reported a change.
            superResult = true;
        }
        return superResult || shapeResult;
    }

    @Override
    public final void setAlpha(int alpha) {
        state.shape.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        state.shape.setColorFilter(colorFilter);
    }

    @Override
    public final void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel) {
        state.shape.setShapeAppearanceModel(shapeAppearanceModel);
    }

    @Override
    public final ShapeAppearanceModel getShapeAppearanceModel() {
        return state.shape.getShapeAppearanceModel();
    }

    @Override
    public final void setTint(int tintColor) {
        state.shape.setTint(tintColor);
    }

    @Override
    public final void setTintList(ColorStateList colorStateList) {
        state.shape.setTintList(colorStateList);
    }

    @Override
    public final void setTintMode(PorterDuff.Mode tintMode) {
        state.shape.setTintMode(tintMode);
    }
}
