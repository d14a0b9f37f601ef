/*
 * Holds the title, image and image card views of one touch-point row, looked up by id when the
 * holder is created so TouchPointAdapter can bind them directly.
 */
package app.kits;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belnonia.megapiano.R;
import util.NullChecks;

public final class TouchPointViewHolder extends RecyclerView.ViewHolder {

    public final ImageView image;
    /**
     * TouchPointAdapter tints this card's background white for rows where isTintable is true.
     */
    public final CardView container;
    public final TextView title;

    /**
     * Views are found in the inflated touch_points_item row; each lookup passes through NullChecks
     * before its cast.
     */
    public TouchPointViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.simple_lv_item_title);
        NullChecks.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.simple_lv_item_title)");
        this.title = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.ivTouchPointItemImage);
        NullChecks.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.ivTouchPointItemImage)");
        this.image = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.ivTouchPointItemImageContainer);
        NullChecks.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.…hPointItemImageContainer)");
        this.container = (CardView) findViewById3;
    }
}
