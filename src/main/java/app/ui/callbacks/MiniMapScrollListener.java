/*
 * A one-shot layout listener: once the mini map has been laid out, it sets the seek bar to a
 * stored percentage and smoothly scrolls the mini map to the matching horizontal offset.
 */
package app.ui.callbacks;

import android.view.ViewTreeObserver;
import android.widget.SeekBar;

import com.belnonia.megapiano.activities.InstrumentActivity;
import com.belnonia.megapiano.views.MiniMapScrollView;

public final class MiniMapScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MiniMapScrollView miniMap;
    public final SeekBar seekBar;
    public final int progress;
    public final InstrumentActivity activity;

    public MiniMapScrollListener(MiniMapScrollView miniMap, SeekBar seekBar, int progress, InstrumentActivity activity) {
        this.miniMap = miniMap;
        this.seekBar = seekBar;
        this.progress = progress;
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        // Removed first so later layout passes do not scroll again.
        miniMap.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        seekBar.setProgress(progress);

        activity.getClass();

        final int width = miniMap.getWidth();
        // progress is a percentage of the scrollable range of the content
        final int destX = (int) ((float) progress * (miniMap.getChildAt(0).getWidth() - width) / 100);
        // Example: progress 50, content width 3000 and view width 1000 give 50 * 2000 / 100 =
        // 1000.
        miniMap.smoothScrollTo(destX, 0);
    }
}
