/*
 * Binds one of three row types to a RecyclerView. The constructor's kind chooses the type once,
 * and viewType plays no part, so every row of one adapter has the same layout. onCreateViewHolder
 * and onBindViewHolder switch on the same kind. Each bind casts both the holder and the list item
 * to the types of that kind, so a list holding other types fails with a ClassCastException. Any
 * kind other than 0 and 1 falls to the feature rows.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.kits.FeatureViewHolder;
import app.kits.MenuAboutItem;
import app.kits.MenuAboutViewHolder;
import app.kits.OptionClickListener;
import app.kits.TextValue;

import com.belnonia.megapiano.R;

import java.util.List;

/**
 * The constructor's kind fixes the rows. Kind 0 lists OtherApp items (with their screenshots),
 * kind 1 MenuAboutItem rows of the about tab, kind 2 TextValue feature lines.
 */
public final class ItemAdapter extends RecyclerView.Adapter {
    /**
     * The list is untyped, so its element type must match kind as the class comment lists.
     */
    public final List items;
    public final int kind;

    public ItemAdapter(List items, int kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored and the layout comes from kind alone. Views are inflated with
        // attachToRoot false because the RecyclerView attaches them itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (this.kind) {
            case 0:
                return new OtherAppViewHolder(inflater.inflate(R.layout.other_app_item, parent, false));
            case 1:
                return new MenuAboutViewHolder(inflater.inflate(R.layout.menu_about_item, parent, false));
            default:
                return new FeatureViewHolder(inflater.inflate(R.layout.feature_item, parent, false));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.kind) {
            case 0: {
                OtherAppViewHolder appHolder = (OtherAppViewHolder) holder;
                OtherApp app = (OtherApp) this.items.get(position);
                appHolder.name.setText(app.nameRes);
                appHolder.icon.setImageResource(app.iconRes);
                appHolder.description.setText(app.descRes);
                // The screenshots and the row itself open the app's store page.
                MediaAdapter screenshots = new MediaAdapter(app.screenshots, app.packageName);
                // Each bind builds a new screenshots adapter and layout manager, so a recycled row
                // drops the previous app's screenshots.
                appHolder.screenshots.setLayoutManager(new LinearLayoutManager(appHolder.itemView.getContext(), RecyclerView.HORIZONTAL, false));
                appHolder.screenshots.setAdapter(screenshots);
                // The row's click listener gets the same screenshots adapter, which carries the
                // package name.
                appHolder.itemView.setOnClickListener(new ClickHandler(0, screenshots));
                return;
            }
            case 1: {
                MenuAboutViewHolder aboutHolder = (MenuAboutViewHolder) holder;
                MenuAboutItem item = (MenuAboutItem) this.items.get(position);
                aboutHolder.title.setText(item.title);
                aboutHolder.subtitle.setText(item.subtitle);
                aboutHolder.icon.setImageResource(item.icon);
                // The position is the MenuAboutAction order: premium, YouTube, Instagram, rate, share.
                aboutHolder.itemView.setOnClickListener(new OptionClickListener(position, aboutHolder));
                return;
            }
            // Every kind other than 0 and 1 binds a TextValue's text to a FeatureViewHolder.
            default:
                ((FeatureViewHolder) holder).name.setText(((TextValue) this.items.get(position)).text);
        }
    }

    /**
     * Row of a partner app: name, icon, description and a horizontal list of screenshots.
     */
    public static final class OtherAppViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final ImageView icon;
        public final TextView description;
        public final RecyclerView screenshots;

        /**
         * Looks up the four views of other_app_item once, so binding does no findViewById calls.
         */
        public OtherAppViewHolder(View view) {
            super(view);
            this.name = view.findViewById(R.id.tvOtherAppName);
            this.icon = view.findViewById(R.id.ivOtherAppIcon);
            this.description = view.findViewById(R.id.tvOtherAppDescription);
            this.screenshots = view.findViewById(R.id.rvOtherAppScreenshots);
        }
    }
}
