/*
 * Horizontal scroll view that ignores all touch input. Both touch hooks return false, so gestures
 * neither scroll it nor are consumed by it.
 */
package com.belnonia.megapiano.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public final class MiniMapScrollView extends HorizontalScrollView {

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting leaves touch events to child views.
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        return false;
    }


    public MiniMapScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
