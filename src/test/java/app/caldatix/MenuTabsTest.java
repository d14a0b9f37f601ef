/*
 * Robolectric tests that open MenuActivity with the premium flag set or cleared, click a menu tab,
 * and work its rows and dialogs. openTab writes the flag, builds the activity, selects the tab and
 * lays out the content; row lays out a RecyclerView and returns the view at one position. Results
 * are checked through SharedPreferences under global_preferences_key, the intents the activity
 * started, view visibility, and MultitouchView's static fields, which the @After method restores.
 */
package app.caldatix;

import com.belnonia.megapiano.TestSupport;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belnonia.megapiano.R;
import com.belnonia.megapiano.activities.BuyPremiumActivity;
import com.belnonia.megapiano.activities.MenuActivity;
import com.belnonia.megapiano.views.MultitouchView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import ui.dialogs.KitDialogFragment;
import ui.dialogs.SoundPickerDialogFragment;

/** The menu's preferences, about and other-apps tabs, driven through MenuActivity. */
@RunWith(RobolectricTestRunner.class)
public class MenuTabsTest {
    @Before
    public void startProviders() throws Exception {
        TestSupport.startProviders();
    }

    /**
     * Set by openTab; each test works on the activity built there.
     */
    private MenuActivity activity;

    private View openTab(int index, boolean premium) {
        // commit() writes synchronously, so the activity built next already sees the premium flag.
        RuntimeEnvironment.getApplication().getSharedPreferences("global_preferences_key", 0).edit()
                .putBoolean("premium_user", premium).commit();
        activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        ((LinearLayout) activity.findViewById(R.id.llMenuMenuContainer)).getChildAt(index).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        // Idling the main looper runs work posted to the main thread before any view is read.
        shadowOf(Looper.getMainLooper()).idle();
        View content = activity.findViewById(R.id.menuActivityContent);
        // A RecyclerView creates and binds its rows only after measure and layout, so the content
        // is laid out at 1080 by 1920 first.
        content.measure(1080, 1920);
        content.layout(0, 0, 1080, 1920);
        return content;
    }

    private static View row(RecyclerView list, int position) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // findViewHolderForAdapterPosition returns null for a row that isn't laid out, hence the
        // layout pass just above.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * MultitouchView keeps selectedIndex and extraSize in static fields that outlive a test, so
     * they go back to 0 and 25 after every test.
     */
    @After
    public void resetTouchPoint() {
        MultitouchView.selectedIndex = 0;
        MultitouchView.extraSize = 25;
    }

    @Test
    public void premiumTouchPointChoiceIsSavedAndReadBackByMultitouchView() {
        openTab(1, true);
        activity.findViewById(R.id.cvOptionTouchPoints).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.getSupportFragmentManager().executePendingTransactions();
        // The dialog is found by the canonical name of its class, used as the fragment tag.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(KitDialogFragment.class.getCanonicalName());
        View root = dialog.getDialog().getWindow().getDecorView();
        root.measure(1080, 1920);
        // Lays out the dialog's decor view so the touch point image list binds row 5.
        root.layout(0, 0, 1080, 1920);

        row(root.findViewById(R.id.rvTPImages), 5).performClick();
        ((SeekBar) root.findViewById(R.id.sbTouchPointSize)).setProgress(60);

        SharedPreferences prefs = activity.getSharedPreferences("global_preferences_key", 0);
        assertEquals(5, prefs.getInt("touch_point_image", -1));
        // Progress 60 is saved as 30, so the stored size is half the SeekBar progress.
        assertEquals(30, prefs.getInt("touch_point_size", -1));
        // The statics are reset before a new view is built, so the 5 and 30 read afterwards can
        // only come from its constructor reading the saved preferences.
        MultitouchView.selectedIndex = 0;
        MultitouchView.extraSize = 25;
        new MultitouchView(activity, null);
        assertEquals(5, MultitouchView.selectedIndex);
        assertEquals(30, MultitouchView.extraSize);
    }

    @Test
    public void premiumMetronomeSoundChoiceIsSaved() {
        openTab(1, true);
        activity.findViewById(R.id.cvOptionMetronomeSound).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.getSupportFragmentManager().executePendingTransactions();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(SoundPickerDialogFragment.class.getCanonicalName());
        ListView sounds = ((AlertDialog) dialog.getDialog()).getListView();
        // Clicking position 2 of the dialog's list should store 2 under metronome_sound.
        sounds.performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, RuntimeEnvironment.getApplication().getSharedPreferences("global_preferences_key", 0)
                .getInt("metronome_sound", 0));
    }

    @Test
    public void nonPremiumUserIsSentToThePremiumScreenWithTheHighlight() {
        openTab(1, false);
        activity.findViewById(R.id.cvOptionTouchPoints).performClick();

        // Without premium, the touch point option starts BuyPremiumActivity with the customizable
        // drumsticks text as its highlighted extra, and the lock and buy-premium views stay
        // visible.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuyPremiumActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(activity.getString(R.string.customizable_drumsticks), intent.getStringExtra("highlighted"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lockOptionTouchPoints).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cvOptionBuyPremium).getVisibility());
    }

    @Test
    public void aboutRowsFireTheirIntents() {
        RecyclerView list = openTab(2, false).findViewById(R.id.rvMenuAbout);
        ShadowActivity shadow = shadowOf(activity);
        // Rows 0 to 4 are clicked in order, so the premium screen, YouTube, Instagram, the store
        // page and share are started in that order.
        for (int position = 0; position < 5; position++) {
            row(list, position).performClick();
        }
        // the latest start comes first
        Intent share = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(activity.getString(R.string.text_share), share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("market://details?id=com.belnonia.megapiano", shadow.getNextStartedActivity().getDataString());
        assertEquals(activity.getString(R.string.instagram_link), shadow.getNextStartedActivity().getDataString());
        assertEquals(activity.getString(R.string.youtube_link), shadow.getNextStartedActivity().getDataString());
        assertEquals(BuyPremiumActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void otherAppRowOpensItsStorePage() {
        RecyclerView list = openTab(0, false).findViewById(R.id.rvMenuOtherApps);
        // Row 1 of the other-apps list has to open its store page with ACTION_VIEW and a market
        // URI.
        row(list, 1).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.belnonia.percussao", intent.getDataString());
    }
}
