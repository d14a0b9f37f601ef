/*
 * Drives the premium purchase screen under Robolectric and checks what it shows and stores: the
 * plan prices, the outcome of a purchase, the features dialog and closing. Each test starts from a
 * freshly set-up activity, with TestSwitches cleared and the main looper drained, so billing
 * replies the screen asked for have arrived before any assertion. The switches are cleared again
 * after each test, so a switch set by one test, such as payNextPurchaseFlow, cannot reach the
 * next. Premium status is read back from the premium_user flag in global_preferences_key, the same
 * flag the splash screen's start routing depends on.
 */
package com.belnonia.megapiano.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belnonia.megapiano.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.TestSwitches;
import ui.dialogs.SoundPickerDialogFragment;

/** The premium screen against the Play Billing stand-in (catalogue stubs/resources/billing/products.json). */
@RunWith(RobolectricTestRunner.class)
public class BuyPremiumActivityTest {
    private BuyPremiumActivity activity;

    @Before
    public void open() {
        // Cleared before the activity is built, so its first billing queries run with no switch
        // left armed by an earlier test.
        TestSwitches.reset();
        activity = Robolectric.buildActivity(BuyPremiumActivity.class).setup().get();
        // Runs the work the screen posted while starting, so the price texts are filled in before
        // a test reads them.
        idle();
    }

    @After
    public void reset() {
        TestSwitches.reset();
    }

    private static void idle() {
        // Robolectric's main looper is paused, so posted tasks and callbacks run only when this is
        // called.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean premium() {
        // Mode 0 is Context.MODE_PRIVATE; false is returned when the flag was never written, which
        // means a non-premium user.
        return activity.getSharedPreferences("global_preferences_key", 0).getBoolean("premium_user", false);
    }

    @Test
    public void pricesShowForBothPlans() {
        assertEquals("$4.99", text(R.id.totalPricePerCycle));
        assertEquals("/month", text(R.id.tvPeriodDesc));
        // The monthly plan is selected at start and its discount badge is INVISIBLE, which still
        // takes layout space, rather than GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tvDiscount).getVisibility());

        activity.findViewById(R.id.btnBuyPremiumYearlyPlan).performClick();
        // Until the looper runs, the price field shows the loading text, which shows that the
        // yearly price is filled in asynchronously after the click.
        assertEquals(activity.getString(R.string.loading), text(R.id.totalPricePerCycle));
        idle();

        assertEquals("megapiano-pro-plan-yearly", activity.selectedProductId);
        assertEquals("$29.99", text(R.id.totalPricePerCycle));
        assertEquals("/year", text(R.id.tvPeriodDesc));
        // For comparison, twelve months at $4.99 come to $59.88, about twice the yearly $29.99.
        assertEquals("50% OFF", text(R.id.tvDiscount));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvDiscount).getVisibility());
    }

    @Test
    public void unpaidPurchaseLeavesTheUserNonPremium() {
        // No switch is armed, so this purchase flow ends unpaid: the screen toasts, and neither
        // the flag nor the success view changes.
        activity.findViewById(R.id.doSubscriptionButton).performClick();
        idle();

        assertEquals(activity.getString(R.string.purchase_not_completed), ShadowToast.getTextOfLatestToast());
        assertFalse(premium());
        assertEquals(View.GONE, activity.findViewById(R.id.premiumPaymentSuccess).getVisibility());
    }

    @Test
    public void paidPurchaseMakesTheUserPremiumAndTheNextStartSkipsTheCountdown() {
        // Arms the purchase flow started by the click below to complete as paid.
        TestSwitches.payNextPurchaseFlow();
        activity.findViewById(R.id.doSubscriptionButton).performClick();
        idle();

        assertTrue(premium());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.premiumPaymentSuccess).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.buyPremiumMasterContainer).getVisibility());

        // With notification permission granted, a splash created after the purchase reads the
        // stored flag and starts the instrument straight away, without the countdown.
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        assertEquals(InstrumentActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moreFeaturesOpensTheFeaturesDialogAndCloseLeaves() {
        activity.findViewById(R.id.morePremiumFeatures).performClick();
        idle();
        // Runs the dialog transaction committed by the click now, so the fragment can be looked up
        // by its tag.
        activity.getSupportFragmentManager().executePendingTransactions();

        // The features dialog is added with SoundPickerDialogFragment's canonical name as its tag,
        // so it is found under that name.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(SoundPickerDialogFragment.class.getCanonicalName());
        RecyclerView features = dialog.getDialog().findViewById(R.id.rvMorePremiumFeatures);
        assertEquals(5, features.getAdapter().getItemCount());

        // The close button finishes the screen.
        activity.findViewById(R.id.buyPremiumClose).performClick();
        assertTrue(activity.isFinishing());
    }
}
