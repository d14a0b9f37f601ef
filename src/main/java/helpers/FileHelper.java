package helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belnonia.megapiano.R;
import com.belnonia.megapiano.views.MultitouchView;

import inject.ValueProvider;

/**
 * Several small helpers in one class; kind picks the part. As a
 * provider (kind 4, used by ads.signals.AdSignalManager) it gives the value it was built with.
 * Its static part opens the maker's social pages and answers the touch point icon predicates
 * (index = position in MultitouchView.touchPointIcons).
 */
public final class FileHelper implements ValueProvider {
    public final int kind;
    private final Object value;

    public FileHelper(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }

    /** Opens the maker's page on "youtube" or "instagram" (links in res/values/menu.xml),. */
    public static void openLink(Context context, String site) {
        String url = context.getString("youtube".equals(site) ? R.string.youtube_link : R.string.instagram_link);
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Drumstick icons keep their own colours and size: no tint, no colour picker, no size bar. */
    private static boolean isDrumstick(int index) {
        Integer[] icons = MultitouchView.touchPointIcons.values().toArray(new Integer[0]);
        if (index < 0 || index >= icons.length) {
            return false;
        }
        int icon = icons[index];
        return icon == R.drawable.drumsticks || icon == R.drawable.drumsticks2 || icon == R.drawable.drumsticks3;
    }

    /** The icon keeps its own colours (its card gets a white background, the picker is off). */
    public static boolean isTintable(int index) {
        return isDrumstick(index);
    }

    /** The icon keeps its own colours, so the preview is not tinted while picking. */
    public static boolean isValidIndex(int index) {
        return isDrumstick(index);
    }

    /** Drawn as is: no tint, tilted; colour picker and size bar are off. */
    public static boolean hasFixedAppearance(int index) {
        return isDrumstick(index);
    }

    public static boolean shouldEnableSeekBar(int index) {
        return !isDrumstick(index);
    }

    /** Drawn larger by the chosen touch point size. */
    public static boolean isScalable(int index) {
        return !isDrumstick(index);
    }
}
