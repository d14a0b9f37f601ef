/*
 * Builds an oval ripple drawable whose ripple color comes from the theme's colorControlHighlight
 * attribute. createRipple only delegates to buildRipple, which makes an oval mask inset by the
 * same amount on every side and then picks the color. The ripple falls back to transparent when
 * the attribute does not resolve.
 */
package app.drawable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;

import com.belnonia.megapiano.R;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.resources.MaterialAttributes;

public abstract class RippleDrawables {

    public static Drawable createRipple(Context context, int inset) {
        return buildRipple(context, inset);
    }

    private static Drawable buildRipple(Context context, int inset) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(-1);
        shape.setShape(GradientDrawable.OVAL);
        // The same inset on all four sides shrinks the oval inside the bounds. For example, an
        // inset of 8 on 48x48 bounds leaves a 32x32 oval that clips the ripple.
        InsetDrawable mask = new InsetDrawable(shape, inset, inset, inset, inset);
        ColorStateList color = ColorStateList.valueOf(0);
        TypedValue highlight = MaterialAttributes.resolve(context, R.attr.colorControlHighlight);
        // A null result from resolve leaves the ripple color at the transparent default.
        if (highlight != null) {
            // A nonzero resourceId means the attribute refers to a color resource, possibly a
            // selector, so it is loaded as a state list. Otherwise data holds the color value
            // inline.
            if (highlight.resourceId != 0) {
                ColorStateList resolved = AppCompatResources.getColorStateList(context, highlight.resourceId);
                // Stays transparent when the resource yields no color
                if (resolved != null) {
                    color = resolved;
                }
            } else {
                color = ColorStateList.valueOf(highlight.data);
            }
        }

        // No content layer is passed, so only the ripple itself is drawn, clipped to the mask.
        return new RippleDrawable(color, null, mask);
    }
}
