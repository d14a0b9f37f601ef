package viewcompat;

import android.view.WindowInsets;

/**
 * Builder of window insets over the platform's WindowInsets.Builder (API 29 and up).
 */
public class InsetsBuilderApi29 extends InsetsBuilderBase {
    public final WindowInsets.Builder platformBuilder = new WindowInsets.Builder();
}
