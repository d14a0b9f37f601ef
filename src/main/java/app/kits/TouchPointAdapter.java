/*
 * Shows the touch-point styles in items as a list, highlighting the row whose position equals the
 * static MultitouchView.selectedIndex. Each bind also points the preview image at the icon for the
 * current selection and attaches an OptionClickListener that changes the selection. preview,
 * colorPicker and seekBar are optional companion views, and each use checks them for null.
 */
package app.kits;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.belnonia.megapiano.R;
import com.belnonia.megapiano.views.MultitouchView;
import com.skydoves.colorpickerview.ColorPickerView;
import androidx.core.content.ContextCompat;
import util.NullChecks;
import helpers.FileHelper;

import java.util.ArrayList;
import java.util.Collection;

public final class TouchPointAdapter extends RecyclerView.Adapter {
    public ColorPickerView colorPicker;
    /**
     * Row order is the selection index: position n stands for touch point n.
     */
    public final ArrayList<SimpleItem> items = new ArrayList<>();
    public ImageView preview;
    public VerticalSeekBar seekBar;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView never reuses a
        // holder built for one position at another.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TouchPointViewHolder touchPointViewHolder = (TouchPointViewHolder) holder;
        SimpleItem simpleItem = this.items.get(position);
        // The icon is taken by position from the values of touchPointIcons in their iteration
        // order; selectedIndex must be below that map's size, or the array access throws.
        Collection<Integer> icons = MultitouchView.touchPointIcons.values();
        Integer[] numArr = icons.toArray(new Integer[0]);
        Integer num = numArr[MultitouchView.selectedIndex];
        ImageView imageView = this.preview;
        if (imageView != null) {
            imageView.setImageResource(num.intValue());
        }
        touchPointViewHolder.title.setText(simpleItem.name);
        touchPointViewHolder.image.setImageResource(simpleItem.image);
        // Rows for which isTintable reports true get a white background on their image card.
        if (FileHelper.isTintable(position)) {
            touchPointViewHolder.container.getBackground().setTint(ContextCompat.getColor(touchPointViewHolder.itemView.getContext(), R.color.white));
        }
        if (MultitouchView.selectedIndex == position) {
            touchPointViewHolder.itemView.setBackgroundColor(ContextCompat.getColor(touchPointViewHolder.itemView.getContext(), R.color.colorPrimary));
            touchPointViewHolder.title.setTextColor(ContextCompat.getColor(touchPointViewHolder.itemView.getContext(), R.color.white));
            TextView textView = touchPointViewHolder.title;
            // Style 1 is Typeface.BOLD, applied on top of the current typeface for the selected
            // row.
            textView.setTypeface(textView.getTypeface(), 1);
        } else {
            touchPointViewHolder.itemView.setBackgroundColor(ContextCompat.getColor(touchPointViewHolder.itemView.getContext(), R.color.white));
            touchPointViewHolder.title.setTextColor(ContextCompat.getColor(touchPointViewHolder.itemView.getContext(), R.color.black_material));
            // A rebound view may still be bold from when it was selected, so unselected rows reset
            // to the default typeface.
            touchPointViewHolder.title.setTypeface(Typeface.DEFAULT);
        }
        touchPointViewHolder.itemView.setOnClickListener(new OptionClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        NullChecks.checkNotNullParameter(recyclerView, "parent");
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.touch_points_item, recyclerView, false);
        NullChecks.checkNotNullExpressionValue(inflate, "view");
        return new TouchPointViewHolder(inflate);
    }
}
