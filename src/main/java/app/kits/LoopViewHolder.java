/*
 * Holds the views of one loop row (name text, cover image, cloud-download icon and ad badge),
 * resolved once in the constructor, plus the SoundLoop the row currently shows. The obj field
 * starts null and must be assigned before getLoop is called.
 */
package app.kits;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnonia.megapiano.R;

import models.SoundLoop;
import util.NullChecks;

public final class LoopViewHolder extends RecyclerView.ViewHolder {
    /**
     * Starts null; getLoop refuses to return it while it is still null.
     */
    public SoundLoop obj;
    public final TextView loopName;
    public final ImageView loopCover;
    public final ImageView cloudDownload;
    public final TextView adBadge;

    public LoopViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.tvLoopName);
        NullChecks.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.tvLoopName)");
        this.loopName = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.loopCover);
        NullChecks.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.loopCover)");
        this.loopCover = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.ivCloudDownload);
        NullChecks.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.ivCloudDownload)");
        this.cloudDownload = (ImageView) findViewById3;
        View findViewById4 = view.findViewById(R.id.adBadge);
        NullChecks.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.adBadge)");
        this.adBadge = (TextView) findViewById4;
    }

    /**
     * Returns the bound loop, or calls NullChecks.throwUninitializedPropertyAccessException naming
     * obj when nothing has been assigned yet, so a caller never receives null from here.
     */
    public final SoundLoop getLoop() {
        SoundLoop soundLoop = this.obj;
        if (soundLoop != null) {
            return soundLoop;
        }
        NullChecks.throwUninitializedPropertyAccessException("obj");
        throw null;
    }
}
