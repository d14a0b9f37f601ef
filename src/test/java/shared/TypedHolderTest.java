/*
 * Tests TypedHolder, which is built with an int and sometimes a host object and then acts in one
 * role. The roles tested are a wrapper around a platform ContentInfo, menu callbacks for a
 * ListeningMenuView and for a HostToolbar, a hover listener for a CascadingPopup, and image
 * support flags for a TrackFormat. Each test builds only the host its role needs.
 */
package shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.Context;
import android.view.ContentInfo;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import org.robolectric.RuntimeEnvironment;

import formats.TrackFormat;
import menu.CascadingPopup;
import menu.ListeningMenuView;
import menu.ShownMenu;
import menuhost.MenuItemProvider;
import menuhost.ProviderEntry;
import toolbar.HostToolbar;
import toolbar.MenuClickRelay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TypedHolderTest {

    /**
     * Counts prepare calls and answers selection with handles, so the test decides whether a
     * selected item counts as handled.
     */
    static final class Provider implements MenuItemProvider {
        int prepared;
        boolean handles;

        @Override public void prepare() {
            prepared++;
        }

        @Override public boolean onMenuItemSelected(MenuItem item) {
            return handles;
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void contentInfoBranchReadsThePlatformContentInfo() {
        ClipData clip = ClipData.newPlainText("label", "pasted");
        // Source and flag are set to distinct values, so each getter below can be matched against
        // its own value.
        ContentInfo info = new ContentInfo.Builder(clip, ContentInfo.SOURCE_CLIPBOARD)
            .setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT).build();
        TypedHolder holder = new TypedHolder(info);
        assertSame(info, holder.getContentInfo());
        assertSame(clip, holder.getClip2());
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, holder.getSource2());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, holder.getFlags2());
        assertTrue(holder.toString().startsWith("ContentInfoCompat{"));
    }

    @Test
    public void menuBranchesRelayClicksAndPrepareProviders() {
        HostToolbar toolbar = new HostToolbar(context);
        Provider provider = new Provider();
        // The provider is added straight to the toolbar's menu host list, which is where prepare
        // and selection are passed on.
        toolbar.menuHost.providers.add(new ProviderEntry(provider));
        ListeningMenuView menuView = new ListeningMenuView(context);
        TypedHolder menuCallback = new TypedHolder(3, menuView);
        MenuBuilder menu = new MenuBuilder(context);
        MenuItem item = menu.add("Open");

        // Without a click listener the item is not handled.
        assertFalse(menuCallback.onMenuItemSelected(menu, item));
        menuView.setOnMenuItemClickListener(new MenuClickRelay(toolbar));
        // With a relay set but the provider refusing, the result is still false; the next assert
        // shows that the answer comes from the provider.
        assertFalse(menuCallback.onMenuItemSelected(menu, item));
        provider.handles = true;
        assertTrue(menuCallback.onMenuItemSelected(menu, item));

        // The toolbar's own callback prepares its providers while no overflow menu shows.
        new TypedHolder(0, toolbar).onMenuModeChange(menu);
        // Exactly one prepare call, so the mode change prepared the providers once.
        assertEquals(1, provider.prepared);
    }

    @Test
    public void hoverSchedulesSubmenuUntilExit() {
        CascadingPopup popup = new CascadingPopup();
        MenuBuilder shown = new MenuBuilder(context);
        popup.shownMenus.add(new ShownMenu(shown));
        TypedHolder hover = new TypedHolder(4, popup);
        MenuItem item = shown.add("More");

        hover.onItemHoverEnter(shown, item);
        // hasMessages(0, shown) looks for a message with what 0 and the shown menu as token: hover
        // enter posts it and hover exit removes it.
        assertTrue(popup.hoverHandler.hasMessages(0, shown));
        hover.onItemHoverExit(shown, item);
        assertFalse(popup.hoverHandler.hasMessages(0, shown));
    }

    @Test
    public void imageSupportFlagsFollowMimeType() {
        TypedHolder factory = new TypedHolder(13);
        assertEquals(4, factory.getImageSupportFlags(new TrackFormat("image/png")));
        assertEquals(1, factory.getImageSupportFlags(new TrackFormat("image/gif")));
        // A non-image MIME type gets no flags, while the two image types get different values.
        assertEquals(0, factory.getImageSupportFlags(new TrackFormat("video/mp4")));
    }
}
