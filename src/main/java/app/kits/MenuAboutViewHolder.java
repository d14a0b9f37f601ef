/*
 * Holds the title, subtitle and icon views of one about-menu row, looked up by id once when the
 * holder is created. OptionClickListener reads the title view to get a Context for launching
 * intents.
 */
package app.kits;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnonia.megapiano.R;
import util.NullChecks;

public final class MenuAboutViewHolder extends RecyclerView.ViewHolder {
    public final TextView subtitle;
    public final TextView title;
    public final ImageView icon;

    /**
     * The three lookups are independent, so their order does not matter; each result passes
     * through NullChecks before its cast.
     */
    public MenuAboutViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.tvMenuAboutTitle);
        NullChecks.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tvMenuAboutTitle)");
        this.title = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.tvMenuAboutSubtitle);
        NullChecks.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.tvMenuAboutSubtitle)");
        this.subtitle = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.ivMenuAboutIcon);
        NullChecks.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.ivMenuAboutIcon)");
        this.icon = (ImageView) findViewById3;
    }
}
