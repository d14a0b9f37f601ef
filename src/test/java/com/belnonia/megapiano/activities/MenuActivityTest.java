/*
 * Checks the menu screen's tab strip: it opens on the other-apps fragment with the first tab
 * painted in the primary colour, and tapping the third tab swaps in the about fragment and moves
 * the highlight there. Providers are started through TestSupport before each test, and the fake
 * toolbar's back arrow finishes the screen.
 */
package com.belnonia.megapiano.activities;

import com.belnonia.megapiano.TestSupport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;

import app.caldatix.AboutMenuFragment;
import app.caldatix.OtherAppsFragment;

import com.belnonia.megapiano.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
    @Before
    public void startProviders() throws Exception {
        TestSupport.startProviders();
    }

    private static int background(View tab) {
        // Tabs carry plain colour backgrounds, so this cast only holds while a tab's background is
        // a ColorDrawable.
        return ((ColorDrawable) tab.getBackground()).getColor();
    }

    @Test
    public void tabsSwitchTheContentAndMoveTheHighlight() {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        LinearLayout tabs = activity.findViewById(R.id.llMenuMenuContainer);
        int primary = activity.getColor(R.color.colorPrimary);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.menuActivityContent) instanceof OtherAppsFragment);
        assertEquals(primary, background(tabs.getChildAt(0)));

        // The third tab opens the about page.
        tabs.getChildAt(2).performClick();
        // Runs the fragment replace committed by the click, so the new content can be looked up at
        // once.
        activity.getSupportFragmentManager().executePendingTransactions();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.menuActivityContent) instanceof AboutMenuFragment);
        assertEquals(Color.TRANSPARENT, background(tabs.getChildAt(0)));
        assertEquals(primary, background(tabs.getChildAt(2)));

        // The fake toolbar's back arrow finishes the screen.
        activity.findViewById(R.id.fakeToolbarBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
