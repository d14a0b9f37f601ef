/*
 * Wraps one screenshot row. MediaAdapter kind 0 creates it from screenshot_item, then loads each
 * image into screenshot and sets the store-page click handler on it.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import util.NullChecks;

import com.belnonia.megapiano.R;

/**
 * The layout must contain R.id.screenshotImage as an ImageView, or construction fails.
 */
public final class ScreenshotViewHolder extends RecyclerView.ViewHolder {
    public final ImageView screenshot;

    public ScreenshotViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.screenshotImage);
        NullChecks.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.screenshotImage)");
        // If that id names a view that is not an ImageView, this cast throws ClassCastException.
        this.screenshot = (ImageView) findViewById;
    }
}
