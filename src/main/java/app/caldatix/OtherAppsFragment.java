/*
 * Shows the cross-promotion screen as a one-column grid of two app entries. Each OtherApp entry
 * carries a title string, an icon, a description string, a list of screenshot drawables (seven for
 * the first app, eight for the second) and a package name. The entries are passed to ItemAdapter
 * with 0 as its second argument. No state is kept between calls; all content is fixed resource IDs
 * and strings.
 */
package app.caldatix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.belnonia.megapiano.R;
import app.ui.ItemAdapter;
import app.ui.OtherApp;
import util.NullChecks;

public final class OtherAppsFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        NullChecks.checkNotNullParameter(layoutInflater, "inflater");
        // The layout is inflated with a null parent, so match-parent params are set by hand on the
        // next line.
        View inflate = layoutInflater.inflate(R.layout.menu_other_apps, null);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View findViewById = inflate.findViewById(R.id.rvMenuOtherApps);
        NullChecks.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.rvMenuOtherApps)");
        RecyclerView recyclerView = (RecyclerView) findViewById;
        inflate.getContext();
        // A span count of 1 makes the grid lay out one item per row, like a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(inflate.getContext(), 1));
        // OtherApp arguments are title string ID, icon drawable ID, description string ID,
        // screenshot drawable IDs, and package name.
        ArrayList arrayListOf = NullChecks.arrayListOf(new OtherApp(R.string.app_megadrum, R.drawable.partner_app_megadrum, R.string.app_virtual_megadrum_description, NullChecks.listOf(Integer.valueOf(R.drawable.megadrum_screenshot_1), Integer.valueOf(R.drawable.megadrum_screenshot_2), Integer.valueOf(R.drawable.megadrum_screenshot_3), Integer.valueOf(R.drawable.megadrum_screenshot_4), Integer.valueOf(R.drawable.megadrum_screenshot_5), Integer.valueOf(R.drawable.megadrum_screenshot_6), Integer.valueOf(R.drawable.megadrum_screenshot_7)), "com.belnonia.megadrum"), new OtherApp(R.string.app_virtual_percussion, R.drawable.partner_app_percussion_icon, R.string.app_virtual_percussion_description, NullChecks.listOf(Integer.valueOf(R.drawable.percussion_screenshot_1), Integer.valueOf(R.drawable.percussion_screenshot_2), Integer.valueOf(R.drawable.percussion_screenshot_3), Integer.valueOf(R.drawable.percussion_screenshot_4), Integer.valueOf(R.drawable.percussion_screenshot_5), Integer.valueOf(R.drawable.percussion_screenshot_6), Integer.valueOf(R.drawable.percussion_screenshot_7), Integer.valueOf(R.drawable.percussion_screenshot_8)), "com.belnonia.percussao"));
        // 0 is passed as ItemAdapter's second argument here, while the About menu passes 1.
        recyclerView.setAdapter(new ItemAdapter(arrayListOf, 0));
        // Throws if the inflated view has no context.
        NullChecks.checkNotNullExpressionValue(inflate.getContext(), "view.context");
        return inflate;
    }
}
