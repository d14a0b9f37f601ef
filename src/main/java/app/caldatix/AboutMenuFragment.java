/*
 * Builds the About menu screen as a vertical list of five entries: premium status, YouTube,
 * Instagram, rate and share. onCreateView inflates the layout, stores the view's context in ctx,
 * and reads the "premium_user" flag from "global_preferences_key" to pick the premium entry's text
 * and icon. It collects the entries in a map keyed by MenuAboutAction and flattens the values into
 * the list handed to ItemAdapter. If the view has no context, ctx stays null, and the method ends
 * by throwing an uninitialized-property error instead of returning a view.
 */
package app.caldatix;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.kits.MenuAboutAction;
import app.kits.MenuAboutItem;
import com.belnonia.megapiano.R;
import kotlin.collections.CollectionsKt;
import app.ui.ItemAdapter;
import util.NullChecks;

public final class AboutMenuFragment extends Fragment {
    /**
     * Set only in onCreateView, from the inflated view's context, and stays null if that view has
     * none.
     */
    public Context ctx;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        NullChecks.checkNotNullParameter(layoutInflater, "inflater");
        // The layout is inflated with a null parent, so it gets no layout params from a container;
        // the next line sets match-parent in both directions explicitly.
        View inflate = layoutInflater.inflate(R.layout.menu_about, null);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (inflate.getContext() != null) {
            Context context = inflate.getContext();
            NullChecks.checkNotNullExpressionValue(context, "view.context");
            this.ctx = context;
        }
        View findViewById = inflate.findViewById(R.id.rvMenuAbout);
        NullChecks.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.rvMenuAbout)");
        RecyclerView recyclerView = (RecyclerView) findViewById;
        // The entry list is fixed for the life of the view, so RecyclerView can skip re-measuring
        // its own size when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Insertion order decides display order, so the premium entry comes first and share comes
        // last. Putting the same action in twice would replace that row in place rather than add a
        // second one.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Context context2 = this.ctx;
        if (context2 != null) {
            // An unset flag reads as false, so a fresh install shows the buy-premium entry.
            boolean isPremium = context2.getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE).getBoolean("premium_user", false);
            MenuAboutAction menuAboutAction = MenuAboutAction.BUY_PREMIUM;
            // Both branches use the BUY_PREMIUM key; only the title, subtitle and icon differ
            // (checked crown for premium users, plain crown for others).
            if (isPremium) {
                String string = getString(R.string.you_are_using_the_premium_version);
                NullChecks.checkNotNullExpressionValue(string, "getString(R.string.you_a…sing_the_premium_version)");
                String string2 = getString(R.string.enjoy_your_benefits);
                NullChecks.checkNotNullExpressionValue(string2, "getString(R.string.enjoy_your_benefits)");
                linkedHashMap.put(menuAboutAction, new MenuAboutItem(string, R.drawable.crown_checked, string2));
            } else {
                String string3 = getString(R.string.buy_premium);
                NullChecks.checkNotNullExpressionValue(string3, "getString(R.string.buy_premium)");
                String string4 = getString(R.string.buy_premium_subtitle);
                NullChecks.checkNotNullExpressionValue(string4, "getString(R.string.buy_premium_subtitle)");
                linkedHashMap.put(menuAboutAction, new MenuAboutItem(string3, R.drawable.crown, string4));
            }
            MenuAboutAction menuAboutAction2 = MenuAboutAction.YOUTUBE;
            String string5 = getString(R.string.youtube);
            NullChecks.checkNotNullExpressionValue(string5, "getString(R.string.youtube)");
            String string6 = getString(R.string.youtube_subtitle);
            NullChecks.checkNotNullExpressionValue(string6, "getString(R.string.youtube_subtitle)");
            linkedHashMap.put(menuAboutAction2, new MenuAboutItem(string5, R.drawable.social_youtube, string6));
            MenuAboutAction menuAboutAction3 = MenuAboutAction.INSTAGRAM;
            String string7 = getString(R.string.instagram);
            NullChecks.checkNotNullExpressionValue(string7, "getString(R.string.instagram)");
            String string8 = getString(R.string.instagram_subtitle);
            NullChecks.checkNotNullExpressionValue(string8, "getString(R.string.instagram_subtitle)");
            linkedHashMap.put(menuAboutAction3, new MenuAboutItem(string7, R.drawable.social_instagram, string8));
            MenuAboutAction menuAboutAction4 = MenuAboutAction.RATE;
            String string9 = getString(R.string.rate);
            NullChecks.checkNotNullExpressionValue(string9, "getString(R.string.rate)");
            String string10 = getString(R.string.rate_subtitle);
            NullChecks.checkNotNullExpressionValue(string10, "getString(R.string.rate_subtitle)");
            linkedHashMap.put(menuAboutAction4, new MenuAboutItem(string9, R.drawable.ic_baseline_thumb_up_24, string10));
            MenuAboutAction menuAboutAction5 = MenuAboutAction.SHARE;
            String string11 = getString(R.string.share);
            NullChecks.checkNotNullExpressionValue(string11, "getString(R.string.share)");
            String string12 = getString(R.string.share_subtitle);
            NullChecks.checkNotNullExpressionValue(string12, "getString(R.string.share_subtitle)");
            linkedHashMap.put(menuAboutAction5, new MenuAboutItem(string11, R.drawable.ic_baseline_share_24, string12));
            // The values are copied in map order into a list sized to the map, which holds five
            // entries here.
            Set entrySet = linkedHashMap.entrySet();
            ArrayList arrayList = new ArrayList(linkedHashMap.size());
            Iterator it2 = entrySet.iterator();
            while (it2.hasNext()) {
                arrayList.add(((Map.Entry) it2.next()).getValue());
            }
            // The list is passed to ItemAdapter with 1 as its second argument; OtherAppsFragment
            // passes 0 for its own list.
            recyclerView.setAdapter(new ItemAdapter(CollectionsKt.toList(arrayList), 1));
            // With nested scrolling off, the list does not run its own nested-scroll handling and
            // leaves scrolling to an enclosing scrolling parent.
            recyclerView.setNestedScrollingEnabled(false);
            return inflate;
        }
        // Reached only when the inflated view had no context, so ctx was never set.
        NullChecks.throwUninitializedPropertyAccessException("ctx");
        throw null;
    }
}
