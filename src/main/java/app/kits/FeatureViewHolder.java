/*
 * Holds the feature-name TextView of one RecyclerView row, found once when the holder is built so
 * that binding code can set text through the field instead of searching the row's view tree each
 * time.
 */
package app.kits;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnonia.megapiano.R;
import util.NullChecks;

public final class FeatureViewHolder extends RecyclerView.ViewHolder {

    public final TextView name;

    public FeatureViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.tvFeatureName);
        NullChecks.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.tvFeatureName)");
        this.name = (TextView) findViewById;
    }
}
